/*
 * Replacement for the Zendesk SDK's zendesk.support.guide.ViewArticleActivity (com.zendesk:support,
 * not served here): a plain stand-in screen, and the builder of its settings (only the members the
 * app calls). Started with an article id, it shows that id.
 */
package zendesk.support.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import zendesk.configurations.Configuration;

public class ViewArticleActivity extends Activity {

    static final String EXTRA_ARTICLE_ID = "zendesk.support.guide.ARTICLE_ID";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        // Shows only the id, with no article fetched, unlike the SDK's article screen.
        text.setText("Article " + getIntent().getLongExtra(EXTRA_ARTICLE_ID, 0L));
        setContentView(text);
    }

    /** The article screen's settings. */
    public static class ArticleConfiguration implements Configuration {
        private final boolean contactUsButtonVisible;

        ArticleConfiguration(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
        }

        public boolean isContactUsButtonVisible() {
            return contactUsButtonVisible;
        }
    }

    public static class Builder {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Configuration config() {
            return new ArticleConfiguration(contactUsButtonVisible);
        }
    }
}
