/*
 * Shows a date custom question with a DatePicker and converts between the picker and an answer
 * string. Setting cqDateModel only updates the title, while setCustomQuestionAnswerModel copies a
 * saved answer into the model and moves the picker to that date.
 */
package app.customquestion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DateFormatter
import app.location.AppLogger
import com.galrelor.wolmobile2.databinding.ViewCqDateBinding
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionDateModel

class DateQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewCqDateBinding.inflate(LayoutInflater.from(context), this, true)
    var cqDateModel: CustomQuestionDateModel? = null
        set(value) {
            field = value
            binding.textViewTitle.text = value?.question
        }

    fun getCustomQuestionAnswerModel(): CustomQuestionAnswerModel {
        // DatePicker months are zero-based, hence the +1. The parts are not zero-padded, so month
        // index 2 and day 5 give a string ending in -3-5.
        val date = binding.datePicker.year.toString() + "-" + (binding.datePicker.month + 1) + "-" + binding.datePicker.dayOfMonth
        AppLogger.log("date is $date")
        return CustomQuestionAnswerModel(
            cqDateModel?.id, cqDateModel?.type, answer = date
        )
    }

    fun setCustomQuestionAnswerModel(value: CustomQuestionAnswerModel) {
        cqDateModel = cqDateModel?.copy(
            answer = value.answer
        )
        // The saved answer is passed with the yyyy-MM-dd pattern for DateFormatter to apply to the
        // picker.
        DateFormatter.INSTANCE.updatePickerDate(binding.datePicker, value.answer, "yyyy-MM-dd")
    }
}
