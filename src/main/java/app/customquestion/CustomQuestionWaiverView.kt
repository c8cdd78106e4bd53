/*
 * Shows a waiver custom question with a title, HTML waiver text, an optional signature pad and a
 * single-choice option list. Assigning cqWaiverModel shows the pad and its label only when
 * signature equals 1, renders the waiver through fromHtmlText and resets the option list. The
 * answer is read through buildAnswerModel, which gathers id, type, the selected option and a
 * signature marker. customQuestionAnswerModel is a stored field whose setter restores the
 * selection. setSignature and getSignature pass bitmaps to and from the signature view.
 */
package app.customquestion

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.android.fromHtmlText
import app.android.addInsetDivider
import com.galrelor.wolmobile2.databinding.ViewCqWaiverBinding
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionWaiverModel

class CustomQuestionWaiverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCqWaiverBinding.inflate(LayoutInflater.from(context), this, true)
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

    var cqWaiverModel: CustomQuestionWaiverModel? = null
        set(value) {
            field = value

            // Any value other than 1, or a null model, takes the else branch.
            if (value?.signature == 1) {
                binding.signatureView.visibility = View.VISIBLE
                binding.textViewSignature.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the pad's space in the layout, while GONE removes the label
                // entirely.
                binding.signatureView.visibility = View.INVISIBLE
                binding.textViewSignature.visibility = View.GONE
            }

            binding.textViewTitle.text = value?.question
            binding.textViewContent.text = value?.waiver?.fromHtmlText()
            answerAdapter.selectedOption = null
            answerAdapter.items = value?.options?.toMutableList()
            answerAdapter.notifyDataSetChanged()

            if (value?.options?.isNotEmpty() == true) {
                binding.textViewSelectionAnOption.visibility = View.VISIBLE
            } else {
                binding.textViewSelectionAnOption.visibility = View.GONE
            }
        }

    /**
     * Starts with null id and type; buildAnswerModel does not read this stored value.
     */
    var customQuestionAnswerModel: CustomQuestionAnswerModel = CustomQuestionAnswerModel(question_id = null, type = null)
        set(value) {
            field = value
            // Reassigning a copy runs the cqWaiverModel setter again, which clears the selection
            // and reloads the items, so selectedOption is set after it.
            cqWaiverModel = cqWaiverModel?.copy()
            answerAdapter.selectedOption = value.options.firstOrNull()
        }

    fun buildAnswerModel(): CustomQuestionAnswerModel {
        return CustomQuestionAnswerModel(
            question_id = cqWaiverModel?.id,
            type = cqWaiverModel?.type,
            options = answerAdapter.selectedOption?.let { listOf(it) } ?: emptyList(),
            signature = if (binding.signatureView.empty.not() && getSignature() != null) "signed" else ""
        )
    }

    fun setSignature(bitmap: Bitmap?) {
        binding.signatureView.setSignature(bitmap)
    }

    /**
     * Returns whatever the signature view yields; buildAnswerModel calls it only to test for null.
     */
    fun getSignature() = binding.signatureView.getSignatureBitmap()

}
