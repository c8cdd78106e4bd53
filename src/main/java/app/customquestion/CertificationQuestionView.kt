/*
 * Shows one certification custom question and turns its input into an answer model. Assigning
 * cqCertificationModel picks one of two layouts: a document-upload group, or a form whose number,
 * valid-from and valid-to rows follow the model's flags. It also sets the title and description
 * and attaches date pickers that save the chosen dates in validFromString and validToString. The
 * image and uri properties each show an attached file in imageViewFile, and setDocUploadVisibility
 * can switch layouts later. getCustomQuestionAnswerModel reads the typed number, the saved dates
 * and whether a file is attached, so the model should be set before input is read or checked.
 */
package app.customquestion

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.android.PhotoDialog
import app.android.setOnClick
import app.android.transformIntoDatePicker
import app.binding.UriUtils
import app.location.AppLogger
import app.resources2.IconIds
import com.bumptech.glide.Glide
import com.galrelor.wolmobile2.databinding.ViewCqCertificationBinding
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerCertificationModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionCertificationModel
import java.io.File

class CertificationQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewCqCertificationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Setting a bitmap shows it, hides the status text and makes a tap open it in PhotoDialog;
     * null only clears the drawable and leaves the visibility of both views as it was.
     */
    var image: Bitmap? = null
        set(value) {
            field = value
            if (value != null) {
                binding.textViewUpdateStatus.visibility = GONE
                binding.imageViewFile.visibility = VISIBLE
                binding.imageViewFile.setImageBitmap(value)
                binding.imageViewFile.setOnClick {
                    PhotoDialog(
                        it.context, "", floorPlanBitmap = value
                    ).show()
                }
            } else {
                binding.imageViewFile.setImageDrawable(null)
            }
        }
    /**
     * Setting a uri shows its file name and loads the file through Glide; null hides both the
     * status text and the image view.
     */
    var uri: Uri? = null
        set(value) {
            field = value
            if (value != null) {
                // Only the last path segment is shown, e.g. a path ending in /docs/cert.jpg gives
                // cert.jpg; a uri without a path gives an empty label.
                binding.textViewUpdateStatus.text =
                    if (value.path.isNullOrEmpty()) "" else File(value.path!!).name
                binding.textViewUpdateStatus.visibility = VISIBLE
                // Content uris go to Glide as the uri itself and other uris as their path string;
                // the placeholder icon shows while loading and on error.
                Glide.with(context).load(if (UriUtils.isContentUri(value)) value else value.path)
                    .placeholder(IconIds.placeholder).error(IconIds.placeholder).into(binding.imageViewFile)
                // Replaces any PhotoDialog tap handler set by the image setter, so tapping a uri
                // preview does nothing.
                binding.imageViewFile.setOnClick { }
                binding.imageViewFile.visibility = VISIBLE
            } else {
                binding.textViewUpdateStatus.visibility = GONE
                binding.imageViewFile.visibility = GONE
            }
        }
    /**
     * Every assignment reruns this setter, including the copy made by
     * setCustomQuestionAnswerModel, and each run hides the image and status views again.
     */
    var cqCertificationModel: CustomQuestionCertificationModel? = null
        set(value) {
            field = value
            if (value != null) {
                // A null file_upload counts as false and shows the form.
                if (value.file_upload == true) {
                    binding.constraintDocUploadGroup.visibility = VISIBLE
                    binding.constraintFormLayout.visibility = GONE

                } else {
                    binding.constraintDocUploadGroup.visibility = GONE
                    binding.constraintFormLayout.visibility = VISIBLE
                    setFormVisibility(value)
                }
            }
            // Reads the field that was just assigned, so a null model clears the title and
            // description.
            binding.textViewTitle.text = cqCertificationModel?.question
            binding.textViewDesc.text = cqCertificationModel?.additional_instructions
            binding.imageViewFile.visibility = GONE
            binding.textViewUpdateStatus.visibility = GONE
            // The pickers are attached on every assignment; their callbacks write the private date
            // strings that getCustomQuestionAnswerModel later sends.
            binding.editTextValidFrom.transformIntoDatePicker(
                binding.editTextValidFrom.context,
                callback = { date ->
                    this.validFromString = date
                    AppLogger.log("validFromString = $validFromString")
                })
            binding.editTextValidTo.transformIntoDatePicker(
                binding.editTextValidTo.context,
                callback = { date ->
                    this.validToString = date
                    AppLogger.log("validToString = $validToString")
                })
        }

    /**
     * Each label and its input share one flag, and only an explicit true shows them, so a null
     * flag hides the row.
     */
    private fun setFormVisibility(value: CustomQuestionCertificationModel) {
        binding.textViewCertificationNumber.visibility = if (value.number == true) VISIBLE else GONE
        binding.editTextCertificationNumber.visibility = if (value.number == true) VISIBLE else GONE
        binding.textViewValidFrom.visibility = if (value.valid_from == true) VISIBLE else GONE
        binding.editTextValidFrom.visibility = if (value.valid_from == true) VISIBLE else GONE
        binding.textViewValidTo.visibility = if (value.valid_to == true) VISIBLE else GONE
        binding.editTextValidTo.visibility = if (value.valid_to == true) VISIBLE else GONE
    }

    /**
     * True while the form group is showing instead of the upload group.
     */
    fun isFormVisible(): Boolean {
        return binding.constraintFormLayout.visibility == VISIBLE
    }

    /**
     * Set only by the date picker callbacks, never from typed or restored text, and null until a
     * date is picked.
     */
    private var validFromString: String? = null
    private var validToString: String? = null

    /**
     * Returns false only when all three flags are explicitly false; a null flag or a null model
     * counts as enabled, e.g. number null with both date flags false gives true.
     */
    fun hasAnyFieldEnabled(): Boolean {
        return !(cqCertificationModel?.number == false && cqCertificationModel?.valid_from == false && cqCertificationModel?.valid_to == false)
    }

    fun getCustomQuestionAnswerModel(): CustomQuestionAnswerModel {
        val certificationNumber = binding.editTextCertificationNumber.text.toString()
        // The certification's file reference is set whenever a bitmap or uri is attached and is
        // null otherwise; the number is sent as typed, even when empty.
        val digitalBannerQuestion =
            CustomQuestionAnswerCertificationModel(
                certificationNumber,
                validFromString,
                validToString,
                if (image != null || uri != null) {
                    "certification_${cqCertificationModel?.id}"
                } else null
            )
        // The top-level answer also gets the reference when only a number is typed, e.g. model id
        // 7 with a number and no file gives certification_7 here but a null file reference above;
        // with nothing entered it is an empty string.
        val pictureId =
            if (image != null || uri != null || certificationNumber.isNotEmpty()) "certification_${cqCertificationModel?.id}" else ""
        return CustomQuestionAnswerModel(
            cqCertificationModel?.id,
            cqCertificationModel?.type,
            answer = pictureId,
            certification = digitalBannerQuestion
        )
    }

    /**
     * Copies only the answer into the model. The number, the dates and any attached file are not
     * restored, and nothing happens while the model is null.
     */
    fun setCustomQuestionAnswerModel(value: CustomQuestionAnswerModel) {
        cqCertificationModel = cqCertificationModel?.copy(
            answer = value.answer
        )
    }

    /**
     * Switching back to the form reapplies the row flags of the current model, if there is one.
     */
    fun setDocUploadVisibility(visible: Boolean) {
        if (visible) {
            binding.constraintDocUploadGroup.visibility = VISIBLE
            binding.constraintFormLayout.visibility = GONE
        } else {
            binding.constraintDocUploadGroup.visibility = GONE
            binding.constraintFormLayout.visibility = VISIBLE
            cqCertificationModel?.let { setFormVisibility(it) }
        }
    }

    /**
     * Each enabled field must hold non-blank text in its edit box; a false or null flag passes,
     * and with no model every check passes.
     */
    fun isInputValid(): Boolean {
        val isNumberValid =
            if (cqCertificationModel?.number == true) !binding.editTextCertificationNumber.text.isNullOrBlank() else true
        val isValidToValid =
            if (cqCertificationModel?.valid_from == true) !binding.editTextValidFrom.text.isNullOrBlank() else true
        val isValidFromValid =
            if (cqCertificationModel?.valid_to == true) !binding.editTextValidTo.text.isNullOrBlank() else true
        return isNumberValid && isValidToValid && isValidFromValid
    }
}
