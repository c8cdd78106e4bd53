/*
 * Serves as a base fragment that drives views inside the host activity's toolbar
 * (R.id.my_toolbar): a title TextView, a right ImageButton and a right text Button. Each setter
 * walks from the fragment to the activity, the toolbar and the child view, and stops without
 * effect at the first null. onViewCreated caches the toolbar's btnRight as skipButton and clears
 * viewDestroyed, and onDestroyView sets viewDestroyed again. setSkipVisible works only on that
 * cached button, so before the first onViewCreated it has no effect.
 */
package app.resources2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.android.AndroidExtensionsKt;
import com.galrelor.wolmobile2.R;
import kotlin.jvm.internal.Intrinsics;
import app.ui.text.TextViewKt;

public class ToolbarFragment extends Fragment {

    /**
     * Holds the btnRight found by the latest onViewCreated. It is null before that, or when the
     * activity has no such toolbar or button.
     */
    private Button skipButton;
    private boolean viewDestroyed;

    public final void setToolbarTitle(Fragment fragment, String text) {

        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(text, "title");

        View view = null;

        Activity activity = fragment.getActivity();

        if (activity != null) {
            // Casting null passes, but a my_toolbar view of some other type throws
            // ClassCastException here.
            view = (Toolbar) activity.findViewById(R.id.my_toolbar);
        }

        TextView textView = null;

        if (view != null) {
            textView = view.findViewById(R.id.tvTitle);
        }

        if (textView != null) {
            textView.setText(text);
        }
    }

    protected final Button getActionButton() {
        return skipButton;
    }

    protected final boolean isViewDestroyed() {
        return viewDestroyed;
    }

    /**
     * Returns the right ImageButton after making it visible and setting its image, or null when
     * any link in the lookup chain is missing.
     */
    public final ImageButton setToolbarImageButton(Fragment fragment, int resId) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");

        View view = null;

        Activity activity = fragment.getActivity();

        if (activity != null) {
            view = (Toolbar) activity.findViewById(R.id.my_toolbar);
        }

        ImageButton view2 = null;

        if (view != null) {
            view2 = view.findViewById(R.id.imageButtonRight);
        }

        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        if (view2 != null) {
            view2.setImageResource(resId);
        }
        return view2;
    }

    public final void setToolbarButton(
            Fragment fragment,
            String text,
            Integer styleId) {

        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(text, "title");

        View view = null;

        Activity activity = fragment.getActivity();

        if (activity != null) {
            view = (Toolbar) activity.findViewById(R.id.my_toolbar);
        }

        Button button = null;

        if (view != null) {
            button = view.findViewById(R.id.btnRight);
        }
        // The text goes into both the tag and the label. When fragment is this one, this is the
        // same btnRight that setSkipVisible changes, so the later call decides its tag, text and
        // style.
        if (view != null && button != null) {
            button.setVisibility(View.VISIBLE);
            button.setTag(text);
            button.setText(text);

            if (styleId != null) {
                TextViewKt.applyStyle(button, styleId);
            }
        }
    }

    // Shows the toolbar's skip button unless hidden is true.
    public final void setSkipVisible(Fragment fragment, boolean hidden) {
        // fragment is only null-checked here; the button acted on is always the one cached by this
        // instance's onViewCreated.
        Intrinsics.checkNotNullParameter(fragment, "<this>");

        if (!hidden) {

            if (skipButton != null) {
                skipButton.setVisibility(View.VISIBLE);
            }

            if (skipButton != null) {
                skipButton.setTag("Skip");
            }

            if (skipButton != null) {
                TextViewKt.applyStyle(skipButton, StyleIds.styleB);
            }

            if (skipButton != null) {
                // The label comes from getAppString(TextIds.textLowerD4), while the tag stays the
                // literal "Skip".
                skipButton.setText(AndroidExtensionsKt.getAppString(TextIds.textLowerD4));
            }

        } else {

            if (skipButton != null) {
                skipButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // This is reset before the toolbar lookup, so isViewDestroyed reports false even when the
        // lookup finds nothing.
        viewDestroyed = false;

        View view2 = null;

        Activity activity = getActivity();

        if (activity != null) {
            view2 = (Toolbar) activity.findViewById(R.id.my_toolbar);
        }

        Button button = null;

        if (view2 != null) {
            button = view2.findViewById(R.id.btnRight);
        }

        // This is overwritten on every onViewCreated, with null when the lookup fails, so a button
        // from an earlier view is not reused.
        skipButton = button;

        if (skipButton != null) {
            TextViewKt.applyStyle(skipButton, StyleIds.styleB);
        }
    }
}
