/*
 * Shows a single-choice custom question as a title, an optional prompt and a vertical option list
 * backed by a CustomQuestionAnswerAdapter. Assigning cqSingleModel loads the question and clears
 * any selection, so a saved answer must be written to customQuestionAnswerModel after the model.
 * Reading customQuestionAnswerModel joins the model's id and type with the adapter's current
 * selection.
 */
package app.customquestion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.android.addInsetDivider
import com.galrelor.wolmobile2.databinding.ViewCqSingleBinding
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionSingleModel

class CustomQuestionSingleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCqSingleBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The adapter holds the chosen option; this view only reads and writes its selectedOption.
     */
    private val answerAdapter = CustomQuestionAnswerAdapter(true)

    init {
        binding.apply {
            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = answerAdapter
            }
            recyclerView.addInsetDivider()
        }
    }

    /**
     * Every assignment, null included, rewrites the title, list and prompt; null leaves the title
     * empty, the items null and the prompt gone.
     */
    var cqSingleModel: CustomQuestionSingleModel? = null
        set(value) {
            field = value

            binding.textViewTitle.text = value?.question

            // Cleared before the new items arrive so an option from the previous question cannot
            // stay selected.
            answerAdapter.selectedOption = null
            answerAdapter.items = value?.options?.toMutableList()
            answerAdapter.notifyDataSetChanged()

            // Comparing with true sends a null model or null options to the else branch, hiding
            // the prompt.
            if (value?.options?.isNotEmpty() == true) {
                binding.textViewSelectionAnOption.visibility = View.VISIBLE
            } else {
                binding.textViewSelectionAnOption.visibility = View.GONE
            }
        }

    /**
     * The getter builds a fresh model on each read, with zero or one option; the setter ignores
     * every field except options and restores only their first entry as the selection.
     */
    var customQuestionAnswerModel: CustomQuestionAnswerModel
        get() = CustomQuestionAnswerModel(
            question_id = cqSingleModel?.id,
            type = cqSingleModel?.type,
            options = if (answerAdapter.selectedOption != null) listOf(answerAdapter.selectedOption!!) else emptyList()
        )
        set(value) {
            answerAdapter.selectedOption = value.options.firstOrNull()
            answerAdapter.notifyDataSetChanged()
        }

}
