/*
 * Steps through a list of DialogModel entries one at a time in a cancelable card dialog that opens
 * as soon as the object is constructed. The constructor builds and shows the dialog, and bindViews
 * looks up the title, content and button views, then renders the first step. Each press of the
 * button either renders the next step or closes the dialog. The index field counts rendered steps,
 * and the button label chosen in showStep is what the click handler reads to decide between
 * advancing and closing.
 */
package app.home.sign;

import app.location.AppLogger;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galrelor.wolmobile2.models.DialogModel;

import java.util.List;

import app.resources2.LayoutIds;
import app.resources2.StyleIds;
import app.resources2.TextIds;
import app.resources2.ResourceIds;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DialogStepper {
    private final FragmentActivity activity;
    private final List steps;
    private Dialog dialog;
    private int index;
    private TextView titleView;

    private TextView contentView;

    private Button nextButton;

    public DialogStepper(FragmentActivity activity, List steps) {
        this.activity = activity;
        this.steps = steps;
        this.index = 0;

        dismissDialog();

        dialog = new Dialog(activity, StyleIds.dialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.card_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the card layout's own shape show instead of a
            // plain dialog backdrop.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(true);

        bindViews();

        dialog.show();
    }

    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            dialog = null;
        }
    }

    private void bindViews() {
        titleView = dialog.findViewById(ResourceIds.textViewTitle);
        contentView = dialog.findViewById(ResourceIds.textViewContent);
        nextButton = dialog.findViewById(ResourceIds.buttonNext);

        showStep();

        nextButton.setOnClickListener(view -> onNextClicked(this, view));
    }

    /**
     * The action depends only on the button text. If it equals the localized "done" string, the
     * dialog is dismissed and the reference cleared; otherwise the next step is rendered. The
     * label set in showStep and this check must use the same string resource.
     */
    private static void onNextClicked(DialogStepper stepper, View view) {
        if (Intrinsics.areEqual(stepper.nextButton.getText(), stepper.activity.getString(app.resources2.TextIds.done))) {
            stepper.dismissDialog();
        } else {
            stepper.showStep();
        }
    }

    /**
     * Renders the step at index, labels the button "next" unless it is the last step, then
     * advances index. With three steps, the calls render index 0 and 1 with "next" and index 2
     * with "done", leaving index at 3.
     */
    private void showStep() {
        if (steps == null || steps.isEmpty()) {
            return;
        }

        if (index > steps.size()) {
            return;
        }

        if (index < steps.size() - 1) {
            nextButton.setText(activity.getString(app.resources2.TextIds.next));
        } else {
            nextButton.setText(activity.getString(app.resources2.TextIds.done));
        }

        DialogModel model = (DialogModel) steps.get(index);
        titleView.setText(model.getTitle());
        contentView.setText(model.getMessage());

        // A colour is applied only when it starts with '#', the form Color.parseColor takes for
        // hex values. The title text becomes white on a dark background and black otherwise.
        // Without a colour, the title keeps whatever colours it already has.
        if (model.getColour() != null && model.getColour().length() > 0 && StringsKt.startsWith(model.getColour(), "#", false)) {
            int colour = Color.parseColor(model.getColour());
            titleView.setBackgroundColor(colour);
            titleView.setTextColor(AppLogger.INSTANCE.isDarkColor(colour) ? Color.WHITE : Color.BLACK);
        }

        index++;
    }
}
