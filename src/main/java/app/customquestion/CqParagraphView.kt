/*
 * Shows a free-text question with an optional character limit and a live count, and converts the
 * typed text to and from an answer model. Assigning cqParagraphModel clears the text. When
 * answer_length is set, it also caps input with a length filter, and the text watcher from init
 * keeps the counter current.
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
import com.galrelor.wolmobile2.databinding.ViewCqParagraphBinding
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionParagraphModel

class CqParagraphView(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding: ViewCqParagraphBinding = ViewCqParagraphBinding.inflate(LayoutInflater.from(context), this, true)
    var cqParagraphModel: CustomQuestionParagraphModel? = null
        set(value) {
            field = value
            binding.textViewTitle.text = value?.question
            binding.editTextContent.setText("")
            // Without answer_length, no filter is added and the counter is left as it was.
            if (value?.answer_length != null) {
                binding.textViewMaxLength.text = "0/%s".format(value.answer_length)
                // The limit is appended to the existing filters rather than replacing them.
                binding.editTextContent.filters =
                        binding.editTextContent.filters.plus(
                                InputFilter.LengthFilter(value.answer_length!!))
            }
        }
    var customQuestionAnswerModel: CustomQuestionAnswerModel
        get() = CustomQuestionAnswerModel(cqParagraphModel?.id, cqParagraphModel?.type,
                EmojiUtils.removeEmoji(binding.editTextContent.text.toString()))
        set(value) {
            binding.editTextContent.setText(value.answer)
        }

    init {
        binding.editTextContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // With a limit of 200, typing five characters shows "5/200". The length filter
                // keeps the count from going past the limit.
                if (cqParagraphModel?.answer_length != null) {
                    binding.textViewMaxLength.text = "%s/%s".format(sequence?.length ?: 0, cqParagraphModel?.answer_length
                            ?: 0)
                }
            }
        })
    }
}
