/*
 * Shows a basic question's text and description. Setting the options model fills both text views,
 * and a null model clears them; the binding is inflated into this view in the constructor.
 */
package app.home.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrelor.wolmobile2.databinding.ViewQuestionBinding;
import com.galrelor.wolmobile2.models.BasicQuestionOptionsModel;

public final class QuestionView extends ConstraintLayout {

    private ViewQuestionBinding binding;

    private BasicQuestionOptionsModel questionOptions;

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewQuestionBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public final BasicQuestionOptionsModel getQuestionOptions() {
        return questionOptions;
    }

    public final void setQuestionOptions(BasicQuestionOptionsModel questionOptions) {
        this.questionOptions = questionOptions;
        binding.textViewQuestion.setText(questionOptions != null ? questionOptions.getQuestion() : null);
        // this.questionOptions was assigned the parameter just above, so both labels read from the
        // same model.
        binding.textViewQuestionDesc.setText(this.questionOptions != null ? this.questionOptions.getDescription() : null);
    }
}
