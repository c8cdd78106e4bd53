/*
 * Shows a waiver question with optional images, a single-choice option list and an optional
 * signature pad, and builds the answer from them. Assigning cqImageWaiverModel resets every part
 * of the view. Assigning customQuestionAnswerModel then restores a saved choice, and
 * customQuestionCaptureAnswerModel reads the current choice and signature state back. A page
 * listener registered in init keeps the image pager and the title under it in step.
 */
package app.customquestion

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.android.addInsetDivider
import app.resources2.ResourceIdsPrimary
import com.galrelor.wolmobile2.databinding.ViewCqImagewaiverBinding
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionImageWaiverModel

class CqImageWaiverView(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding: ViewCqImagewaiverBinding = ViewCqImagewaiverBinding.inflate(LayoutInflater.from(context), this, true)
    private val optionAdapter = CustomQuestionAnswerAdapter(true)
    var cqImageWaiverModel: CustomQuestionImageWaiverModel? = null
        set(value) {
            field = value
            binding.signatureView.signature = value?.signature
            if (value?.signature == 1) {
                binding.signatureView.visibility = View.VISIBLE
                binding.textViewSignature.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the pad's space in the layout, while its label is removed
                // entirely with GONE.
                binding.signatureView.visibility = View.INVISIBLE
                binding.textViewSignature.visibility = View.GONE
            }
            binding.textViewTitle.text = value?.question
            // Clearing the selection before swapping the items stops a choice from the previous
            // question carrying over.
            optionAdapter.selectedOption = null
            val options = value?.options?.toMutableList()
            optionAdapter.items = options
            optionAdapter.notifyDataSetChanged()
            if (!options.isNullOrEmpty()) binding.textViewSelectionAnOption.visibility = View.VISIBLE
            else binding.textViewSelectionAnOption.visibility = View.GONE

            // Only entries with a full image are paged. The first title shown is taken from the
            // first entry of the unfiltered list.
            val images = value?.image?.mapNotNull { it.full }
            if (!images.isNullOrEmpty()) {
                binding.viewPagerImages.setImageList(images)
                binding.viewPagerImages.visibility = View.VISIBLE
                binding.textViewImageTitle.text = value?.image?.firstOrNull()?.title
            } else {
                binding.viewPagerImages.setImageList(emptyList())
                binding.viewPagerImages.visibility = View.GONE
            }
        }
    var customQuestionAnswerModel: CustomQuestionAnswerModel = CustomQuestionAnswerModel(null, null)
        set(value) {
            field = value
            // Assigning a copy re-runs the model setter, which clears the selection, so the saved
            // option has to be restored after this line and not before it.
            cqImageWaiverModel = cqImageWaiverModel?.copy()
            optionAdapter.selectedOption = value.options.firstOrNull()
        }
    val customQuestionCaptureAnswerModel
        get() = CustomQuestionAnswerModel(cqImageWaiverModel?.id, cqImageWaiverModel?.type, "",
                optionAdapter.selectedOption?.let { listOf(it) } ?: emptyList(),
                null, when {
            // The answer records only "signed" or an empty string. The signature bitmap itself is
            // read through the signature property.
            !binding.signatureView.empty && signature != null -> "signed"
            else -> ""
        })
    var signature: Bitmap?
        get() = binding.signatureView.getSignatureBitmap()
        set(value) {
            binding.signatureView.setSignature(value)
        }

    init {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = optionAdapter
            binding.recyclerView.addInsetDivider()
        }
        // The ViewPager is looked up inside viewPagerImages by id, so the title label can follow
        // page changes.
        binding.viewPagerImages.findViewById<ViewPager>(ResourceIdsPrimary.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Filtering on full keeps the same entries in the same order as the list passed to
                // setImageList, so position points to the same entry in both. The size check skips
                // any position past the end.
                val images = cqImageWaiverModel?.image?.filter { it.full != null }
                if (!images.isNullOrEmpty() && images.size > position) {
                    binding.textViewImageTitle.text = images.get(position).title
                }
            }
        })
    }
}
