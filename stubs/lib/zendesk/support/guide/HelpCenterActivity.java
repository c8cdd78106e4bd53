/*
 * Replacement for the Zendesk SDK's zendesk.support.guide.HelpCenterActivity (com.zendesk:support,
 * not served here): a plain stand-in screen, and the builder that starts it (only the members the app
 * calls). It lists the help-centre sections it was asked for.
 */
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import zendesk.configurations.Configuration;

public class HelpCenterActivity extends Activity {

    static final String EXTRA_SECTION_IDS = "zendesk.support.guide.SECTION_IDS";
    static final String EXTRA_CONTACT_US_VISIBLE = "zendesk.support.guide.CONTACT_US_VISIBLE";
    static final String EXTRA_CONVERSATIONS_MENU_VISIBLE = "zendesk.support.guide.CONVERSATIONS_MENU_VISIBLE";
    static final String EXTRA_CONFIGS = "zendesk.support.guide.CONFIGS";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the section ids are read back. The SDK screen lists the articles of those sections
        // and shows the contact-us and conversations buttons, but this stub shows just the ids as
        // plain text and ignores the two visibility flags and the configs.
        long[] sectionIds = getIntent().getLongArrayExtra(EXTRA_SECTION_IDS);
        StringBuilder text = new StringBuilder("Help Center");
        if (sectionIds != null) {
            for (long sectionId : sectionIds) {
                text.append("\nSection ").append(sectionId);
            }
        }
        TextView view = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        setContentView(view);
    }

    public static class Builder {
        private final List<Long> sectionIds = new ArrayList<>();
        private boolean contactUsButtonVisible = true;
        private boolean showConversationsMenuButton = true;

        public Builder withArticlesForSectionIds(Long... ids) {
            sectionIds.clear();
            sectionIds.addAll(Arrays.asList(ids));
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Builder withShowConversationsMenuButton(boolean show) {
            this.showConversationsMenuButton = show;
            return this;
        }

        /** Starts the help-centre screen; the configs are handed on to the screens it opens. */
        public void show(Context context, Configuration... configs) {
            long[] ids = new long[sectionIds.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = sectionIds.get(i);
            }
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putExtra(EXTRA_SECTION_IDS, ids)
                    .putExtra(EXTRA_CONTACT_US_VISIBLE, contactUsButtonVisible)
                    .putExtra(EXTRA_CONVERSATIONS_MENU_VISIBLE, showConversationsMenuButton)
                    .putExtra(EXTRA_CONFIGS, new ArrayList<>(Arrays.asList(configs)));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
