/*
 * Shows an acknowledgement notice as a name label and a scrollable message label. Setting the
 * model fills both labels and can resize the message text from the model's font-size enum. The
 * binding is inflated into this view in the constructor, so the setter works on existing child
 * views.
 */
package app.home.sign;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrelor.wolmobile2.databinding.ViewAcknowledgementBinding;
import com.galrelor.wolmobile2.models.AcknowledgementNoticeModel;

import kotlin.NoWhenBranchMatchedException;

public final class AcknowledgementView extends ConstraintLayout {
    private ViewAcknowledgementBinding binding;
    private AcknowledgementNoticeModel acknowledgement;

    public AcknowledgementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewAcknowledgementBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public final AcknowledgementNoticeModel getAcknowledgement() {
        return acknowledgement;
    }

    public final void setAcknowledgement(AcknowledgementNoticeModel acknowledgement) {
        this.acknowledgement = acknowledgement;
        binding.textViewName.setText(acknowledgement != null ? acknowledgement.getName() : null);
        binding.textViewAcknowledgement.setText(acknowledgement != null ? acknowledgement.getMessage() : null);
        // The scrolling movement method lets a long message scroll inside its own text view. It is
        // set on every call, even for a null model.
        binding.textViewAcknowledgement.setMovementMethod(new ScrollingMovementMethod());

        // The text size changes only when a font size is present. Otherwise the message keeps its
        // current size, including one set by an earlier model.
        if (acknowledgement != null) {
            AcknowledgementNoticeModel.FontSizeType fontSize = acknowledgement.getFontsize();
            if (fontSize != null) {
                binding.textViewAcknowledgement.setTextSize(getFontSize(fontSize));
            }
        }
    }

    /**
     * Maps each font-size constant to a size that setTextSize(float) treats as scaled pixels, so
     * medium gives 17sp and xlarge gives 30sp. Any other value throws.
     */
    private float getFontSize(AcknowledgementNoticeModel.FontSizeType type) {
        switch (type) {
            case small:
                return 14;
            case medium:
                return 17;
            case large:
                return 22;
            case xlarge:
                return 30;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
