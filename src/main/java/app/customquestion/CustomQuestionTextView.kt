/*
 * Shows a free-text custom question with a live character counter. Assigning cqTextModel sets the
 * title, empties the field and, when answer_length is present, adds a length filter and shows
 * "0/max". The TextWatcher registered in init then keeps the counter in step with typing. Reading
 * customQuestionAnswerModel returns the typed text with emoji removed by EmojiUtils, tagged with
 * the model's id and type.
 */
package app.customquestion

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EmojiUtils
import com.galrelor.wolmobile2.databinding.ViewCqTextBinding
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionTextModel

class CustomQuestionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCqTextBinding.inflate(LayoutInflater.from(context), this, true)

    var cqTextModel: CustomQuestionTextModel? = null
        set(value) {
            // Stored before setText below, because setText fires onTextChanged, which reads
            // cqTextModel to find the limit.
            field = value

            binding.textViewTitle.text = value?.question
            binding.editTextContent.setText("")

            // For an answer_length of 200 the counter shows "0/200" and input is capped at 200
            // characters; when it is null, neither the counter nor the filters change.
            value?.answer_length?.toInt()?.also { maxLength ->
                binding.textViewMaxLength.text = "0/$maxLength"

                binding.editTextContent.apply {
                    // The LengthFilter is appended to the filters already on the field rather than
                    // replacing them.
                    filters = filters + InputFilter.LengthFilter(maxLength)
                }
            }
        }

    var customQuestionAnswerModel: CustomQuestionAnswerModel
        get() {
            val content = EmojiUtils.removeEmoji(binding.editTextContent.text.toString())
            return CustomQuestionAnswerModel(question_id = cqTextModel?.id,
                type = cqTextModel?.type,
                answer = content)
        }
        set(value) {
            // Only the text is restored; setText triggers the watcher, which updates the counter
            // when the model has an answer_length.
            binding.editTextContent.setText(value.answer)
        }

    init {
        binding.editTextContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // With 12 characters typed and a limit of 200 the counter reads "12/200"; a null s
                // counts as 0.
                cqTextModel?.answer_length?.toInt()?.also { maxLength ->
                    binding.textViewMaxLength.text =
                        String.format("%s/%s", s?.length ?: 0, maxLength)
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

}
