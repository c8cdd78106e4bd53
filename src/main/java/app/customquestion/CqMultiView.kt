/*
 * Shows a multiple-choice question where the user can tick any number of options, and converts the
 * ticks to and from an answer model. Assigning cqMultiModel sets the title, replaces the option
 * list and clears every selection. A saved answer therefore has to be assigned afterwards, through
 * customQuestionAnswerModel.
 */
package app.customquestion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.android.addInsetDivider
import com.galrelor.wolmobile2.databinding.ViewCqMultiBinding
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionMultiModel

class CqMultiView(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding: ViewCqMultiBinding = ViewCqMultiBinding.inflate(LayoutInflater.from(context), this, true)
    private val optionAdapter = CustomQuestionAnswerAdapter(false)
    var cqMultiModel: CustomQuestionMultiModel? = null
        set(value) {
            field = value
            binding.textViewTitle.text = value?.question
            // A fresh list drops selections left over from the question shown before.
            optionAdapter.selectedOptions = mutableListOf()
            val options = value?.options?.toMutableList()
            optionAdapter.items = options
            optionAdapter.notifyDataSetChanged()
            if (!value?.options.isNullOrEmpty()) binding.textViewSelectionOptions.visibility = View.VISIBLE
            else binding.textViewSelectionOptions.visibility = View.GONE
        }
    var customQuestionAnswerModel: CustomQuestionAnswerModel
        get() = CustomQuestionAnswerModel(cqMultiModel?.id, cqMultiModel?.type,
                options = optionAdapter.selectedOptions.toList())
        set(value) {
            // The options are copied, so later ticks in the adapter leave the passed answer's list
            // unchanged.
            optionAdapter.selectedOptions = value.options.toMutableList()
        }

    init {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = optionAdapter
            binding.recyclerView.addInsetDivider()
        }
    }
}
