/*
 * Shows a document-upload question and the file chosen for it, and reports whether a file was
 * attached. Assigning cqDocModel fills in the title and instructions and hides the preview views.
 * Assigning image or uri afterwards shows the chosen file, and customQuestionAnswerModel reads
 * back whether either one is set.
 */
package app.customquestion

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.android.PhotoDialog
import app.android.setOnClick
import app.resources2.IconIds
import com.bumptech.glide.Glide
import com.galrelor.wolmobile2.databinding.ViewCqDocBinding
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionDocModel
import java.io.File

class CqDocView(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding: ViewCqDocBinding = ViewCqDocBinding.inflate(LayoutInflater.from(context), this, true)
    var cqDocModel: CustomQuestionDocModel? = null
        set(value) {
            field = value
            binding.textViewTitle.text = value?.question
            binding.textViewDesc.text = value?.doc_additional_instructions
            binding.imageViewFile.visibility = View.GONE
            binding.textViewUpdateStatus.visibility = View.GONE
        }
    /**
     * The answer holds a reference string, not the file itself. With a bitmap or a URI set and a
     * question id of 42, it is "doc_42"; with neither set, it is empty.
     */
    val customQuestionAnswerModel
        get() = CustomQuestionAnswerModel(cqDocModel?.id, cqDocModel?.type, when {
            image != null -> "doc_${cqDocModel?.id}"
            uri != null -> "doc_${cqDocModel?.id}"
            else -> ""
        })
    var image: Bitmap? = null
        set(value) {
            field = value
            if (value != null) {
                binding.textViewUpdateStatus.visibility = View.GONE
                binding.imageViewFile.visibility = View.VISIBLE
                binding.imageViewFile.setImageBitmap(value)
                // Tapping the preview opens the bitmap in a PhotoDialog. A null value only clears
                // the drawable and leaves the view's visibility as it was.
                binding.imageViewFile.setOnClick {
                    PhotoDialog(it.context, "", null, value).show()
                }
            } else {
                binding.imageViewFile.setImageDrawable(null)
            }
        }
    var uri: Uri? = null
        set(value) {
            field = value
            if (value != null) {
                // The status line shows the last path segment, so a path of /files/scan.pdf shows
                // scan.pdf. A URI with no path shows nothing.
                binding.textViewUpdateStatus.text = if (!value.path.isNullOrEmpty()) File(value.path!!).name else ""
                binding.textViewUpdateStatus.visibility = View.VISIBLE
                // The URI is loaded as it is, whether it is a file URI or a content URI
                Glide.with(context)
                    .load(value)
                    .placeholder(IconIds.placeholderIcon)
                    .error(IconIds.placeholderIcon)
                    .into(binding.imageViewFile)
                // This replaces any handler set by the image setter, so tapping a URI preview does
                // nothing.
                binding.imageViewFile.setOnClick { }
                binding.imageViewFile.visibility = View.VISIBLE
            } else {
                binding.textViewUpdateStatus.visibility = View.GONE
                binding.imageViewFile.visibility = View.GONE
            }
        }
}
