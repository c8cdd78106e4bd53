/*
 * Shows one custom question of a questionnaire, picks a question view by the question's type,
 * fills it from any saved answer, and on navigation validates the answer and stores it in the
 * activity-scoped SignInSession. onViewCreated reads the question from the navigation arguments,
 * resolves questionnaireId, builds the answer model, adds the view, then starts an optional
 * timeout and wires the buttons. Confirm and Next go through onButtonClick to advanceQuestion and
 * saveAnswerFromView, which validates the answer and passes it to the parent host. Camera, gallery
 * and file picker share one launcher, and pendingRequestCode tells onCameraResult which source
 * returned. Staged file locations live in docUploads and certificationUploads, keyed "doc_<id>"
 * and "certification_<id>".
 */
package com.galrelor.wolmobile2.home.fragment

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.android.getAppString
import app.android.getFloatResource
import app.android.fileSizeMb
import app.android.hasPermission
import app.android.saveBitmap
import app.android.containsQuestionId
import app.android.showAlertDialogRes
import app.android.showToastIfEnabled
import app.customquestion.CertificationQuestionView
import app.customquestion.CqDocView
import app.customquestion.CqImageWaiverView
import app.customquestion.CqMultiView
import app.customquestion.CqParagraphView
import app.customquestion.CustomQuestionSingleView
import app.customquestion.CustomQuestionTextView
import app.customquestion.CustomQuestionVideoView
import app.customquestion.CustomQuestionWaiverView
import app.customquestion.DateQuestionView
import app.questionnaire.args.CustomQuestionnaireFragmentArgs
import app.questionnaire.args.ParentQuestionnaireHost
import app.resources2.BoolIds
import app.resources2.DimenIds
import app.resources2.ResourceIdsPrimary
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import app.binding.UriUtils.isHttpUrl
import app.signin.SignInSession
import com.galrelor.wolmobile2.databinding.CustomQuestionnaireFragmentBinding
import com.galrelor.wolmobile2.home.fragment.SignInOutQuestionsFragment.PageType
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestion
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerOptionModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionCertificationModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionDateModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionDocModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionImageWaiverModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionMultiModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionOptionModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionParagraphModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionSingleModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionTextModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionType
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionVideoModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionWaiverModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel
import com.galrelor.wolmobile2.models.visitors.VisitorModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import java.io.File

/**
 * Paging and progress come from a parent fragment implementing ParentQuestionnaireHost. Every cast
 * to it is a safe cast, so without such a parent the page-dependent button updates and the answer
 * callback are skipped rather than failing.
 */
class CustomQuestionnaireFragment : ToolbarFragment() {

    /**
     * Set in onCreateView. The binding getter below throws if it is read while this is null.
     */
    private var _binding: CustomQuestionnaireFragmentBinding? = null

    private val binding: CustomQuestionnaireFragmentBinding
        get() = _binding!!

    /**
     * Assigned from the navigation arguments at the start of onViewCreated. Methods that read it,
     * such as isAnswerRequired from onResume, depend on that having run first.
     */
    private lateinit var customQuestion: CustomQuestion

    /**
     * Set only when the shown question is a doc question. For other types it stays null, so checks
     * such as docView?.uri == null evaluate to true.
     */
    private var docView: CqDocView? = null
    /**
     * Set only for certification questions. While it is null, every certification check here is
     * false (for example file_upload == true) and isCertificationUploadPending returns false.
     */
    private var certificationView: CertificationQuestionView? = null

    private var schedules: Array<ScheduleModel>? = null

    /**
     * Identifies which launch the shared activityLauncher result belongs to: 97 is the camera, 98
     * is the gallery and 100 is the file picker. It is set just before each launch and read in
     * onCameraResult.
     */
    private var pendingRequestCode: Int? = null
    /**
     * Tells onCameraPermissionResult what to open after a single-permission grant: 99 opens the
     * gallery, and any other value opens the camera.
     */
    private var permissionRequestCode: Int? = null

    /**
     * Timer for the question's timeout. It is cancelled before a new one starts and again in
     * onDestroy.
     */
    private var countdownTimer: CountDownTimer? = null

    private var secondaryTimer: CountDownTimer? = null


    /**
     * Temporary file the camera writes its full-size photo to. Reading it before launchCamera
     * throws, and the decode's catch in onCameraResult turns that into a null bitmap.
     */
    private lateinit var filePhoto: File

    /**
     * Holds the most recent answer that passed validation in saveAnswerFromView.
     */
    private var lastAnswer: CustomQuestionAnswerModel? = null

    /**
     * Loaded from the session in onViewCreated. Its stored questionnaire answers are what
     * buildAnswerModel uses to prefill a question that has no answer in the session yet.
     */
    private var visitor: VisitorModel? = null

    /**
     * These are the fragment's navigation arguments, read through navArgs. They supply the
     * question and the page type string.
     */
    private val sessionViewModel: CustomQuestionnaireFragmentArgs by navArgs()

    /**
     * Activity-scoped session shared with the other questionnaire pages. It holds answers, the
     * visitor, staged doc files, the certification file cache and the signature cache, so values
     * written here survive moving between questions.
     */
    private val viewModel: SignInSession by activityViewModels()

    /**
     * Mapped from the pageType argument in onViewCreated. An unrecognised value falls back to
     * SignInRequires.
     */
    private var signInOutType: PageType = PageType.SignInRequires

    /**
     * Stays -1 until it is resolved in onViewCreated. While it is -1, onViewCreated returns before
     * building any view.
     */
    private var questionnaireId: Int = -1

    /**
     * The current question's id converted to Int, or -1 when the id is null. It is compared with
     * stored answers' question_id through toString.
     */
    private var questionId: Int = -1

    /**
     * Maps "doc_<questionId>" to either a remote URL string or a local file path. When a saved doc
     * answer is restored, this field is replaced by the session's staged-answer map itself, and
     * later writes then go straight into the session.
     */
    private var docUploads: MutableMap<String, String> = mutableMapOf()
    /**
     * Same scheme as docUploads but keyed "certification_<questionId>". On restore it becomes the
     * session's custom question cache map.
     */
    private var certificationUploads: MutableMap<String, String> = mutableMapOf()

    private var questionnaires: List<CustomQuestionnaireModel> = emptyList()

    /**
     * Registered in a field initializer so that registration happens before the fragment is
     * created, as the Activity Result API requires. The camera, gallery and file picker all share
     * this launcher, so the result is routed by pendingRequestCode.
     */
    private var activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onCameraResult(result)
    }

    /**
     * Used for the gallery when more than one storage permission is needed, which
     * getStoragePermissions returns on API 34 and later.
     */
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        onPermissionsResult(permissions)
    }

    /**
     * Requests one permission: either the camera permission or a single storage permission.
     * permissionRequestCode decides what opens after it is granted.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onCameraPermissionResult(isGranted)
    }

    // region Button Listeners

    private fun setupButtonListeners() {
        // Called at the end of onViewCreated, after the question view and the button labels are
        // set up.
        binding.btnExtra.setOnClickListener { onExtraClick(it) }
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
        binding.btnNext.setOnClickListener { onNextClick(it) }
        binding.btnPrevious.setOnClickListener { onPreviousClick(it) }
    }

    private fun onExtraClick(view: View) {
        // The button's current label chooses the action. The "upload file" label opens the file
        // picker straight away; any other label, such as "replace file", opens the attachment
        // dialog with a file option at the top.
        if (binding.btnExtra.text == getAppString(TextIds.upload_file)) launchFilePicker()
        else showAttachmentDialog(true)
    }

    private fun onConfirmClick(view: View) {
        // Confirm and Next share onButtonClick, which uses the view id to tell them apart.
        onButtonClick(view.id)
    }

    private fun onNextClick(view: View) {
        onButtonClick(view.id)
    }

    private fun onPreviousClick(view: View) {
        // The Previous button does not go back a page here. It reopens the certification upload
        // controls, or if those do not apply it asks the host for the next page.
        showCertificationUpload()
    }

    private fun setPreviousEnabled(enabled: Boolean) {
        binding.btnPrevious.isEnabled = enabled
        // Enabled and disabled states also differ in opacity. Both alpha values are read from
        // float resources.
        binding.btnPrevious.alpha = if (enabled) resources.getFloatResource(BoolIds.alpha_enabled) else resources.getFloatResource(BoolIds.alpha_disabled)
    }

    private fun updateButtonLabels() {
        // Called after an attachment result comes back, so the labels offer replacing the file and
        // confirming it.
        binding.btnExtra.text = getAppString(TextIds.replace_file)
        binding.btnConfirm.text = getAppString(TextIds.confirm)
    }

    // region Camera/Gallery Handling

    private fun onCameraResult(result: ActivityResult) {
        // A cancelled or failed pick leaves the view's current attachment and the labels as they
        // were.
        if (result.resultCode != Activity.RESULT_OK) return

        val data = result.data
        val requestCode = pendingRequestCode

        var handledDocOrFile = false

        // Only 100 (file picker) is handled in this block. Camera and gallery results fall through
        // to the bitmap branch below.
        if (requestCode == 97 || requestCode == 98 || requestCode == 100) {
            if (requestCode == 100) {
                val questionView = binding.customQuestionContainer.run {
                    // This return leaves onCameraResult entirely, not just the run block, so the
                    // labels are not updated when no question view is present.
                    if (childCount > 0) getChildAt(0) else return
                }

                data?.data?.let { sourceUri ->
                    val filename = getFileName(sourceUri)
                    // Picked files are copied into the app-specific external "CustomQuestion"
                    // directory, under the name that getFileName reports.
                    val baseDir = File(requireContext().getExternalFilesDir("CustomQuestion").toString())
                    val target = File(baseDir, filename.toString())
                    // The copy goes ahead only if the resolved target lies directly inside
                    // baseDir. A name whose canonical form points outside it, such as one
                    // containing "../", stops the handling here with nothing copied.
                    if (!target.canonicalPath.startsWith(baseDir.canonicalPath + File.separator)) return

                    // The picked file is copied into the target first, and the size is then read
                    // from that copy. A copy over the 8 MB limit is removed again.
                    val destUri = target.toUri()
                    copyUri(sourceUri, destUri)
                    val fileSizeInMB = target.fileSizeMb()

                    // The limit is in megabytes and is strict: a copy of 8.5 MB is deleted and
                    // rejected, while one of exactly 8.0 MB is kept.
                    if (fileSizeInMB > 8.0) {
                        target.delete()
                        val errorMessageId = TextIds.file_too_large
                        val okButtonLabelId = TextIds.ok

                        // The alert's OK button only dismisses it. The return below also skips
                        // updating the view and the labels.
                        requireContext().showAlertDialogRes(
                            message = errorMessageId,
                            positiveButton = okButtonLabelId,
                            positiveCallback = { }
                        )
                        return
                    }

                    // Setting uri and clearing image makes the view show the copied file. A view
                    // of any other type ignores the result.
                    when (questionView) {
                        is CqDocView -> {
                            questionView.image = null
                            questionView.uri = destUri
                        }
                        is CertificationQuestionView -> {
                            questionView.image = null
                            questionView.uri = destUri
                        }
                    }
                }

                // Marks the result as handled so the bitmap branch below is skipped. This happens
                // even when the result carried no data URI.
                handledDocOrFile = true
            }
        }

        if (!handledDocOrFile && (requestCode == 97 || requestCode == 98)) {
            val bitmap: Bitmap? = when (requestCode) {
                98 -> data?.data?.let {
                    try {
                        // On API 28 and later the image is decoded from a content stream. Older
                        // versions use MediaStore's getBitmap. Any exception yields a null bitmap,
                        // which below still clears the view's uri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val source = requireContext().contentResolver.openInputStream(it)
                            BitmapFactory.decodeStream(source).also { source?.close() }
                        } else {
                            MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, it)
                        }
                    } catch (e: Exception) {
                        null
                    }
                }

                else -> try {
                    // The camera was given filePhoto as EXTRA_OUTPUT, so the full-size photo is
                    // read from that file and the result intent's data is not used.
                    BitmapFactory.decodeFile(filePhoto.absolutePath)
                } catch (e: Exception) {
                    null
                }
            }

            val questionView = binding.customQuestionContainer.run {
                if (childCount > 0) getChildAt(0) else return
            }

            // The uri is cleared when an image is set, just as the image is cleared when a uri is
            // set, so each view holds only one kind of attachment. saveAnswerFromView checks uri
            // first and image second.
            when (questionView) {
                is CqDocView -> {
                    questionView.uri = null
                    questionView.image = bitmap
                }
                is CertificationQuestionView -> {
                    questionView.uri = null
                    questionView.image = bitmap
                }
            }
        }

        // Runs after any OK result that reaches this point, whether or not a view took the
        // attachment.
        setSelectionText()
    }


    private fun setSelectionText() {
        updateButtonLabels()
    }

    // endregion

    // region Validation Functions

    private fun validateAnswer(
        question: CustomQuestion?,
        customQuestionAnswerModel: CustomQuestionAnswerModel
    ): Pair<Boolean, String?> {
        // Returns whether the answer is valid, together with the message shown when it is not. A
        // null question or a null type counts as invalid with no message, so saveAnswerFromView
        // stores nothing. Each failure also shows a toast when toasts are enabled.
        val questionTypeId = question?.type ?: return Pair(false, null)

        when (questionTypeId) {

            CustomQuestionType.text, CustomQuestionType.paragraph -> {
                // A question is compulsory only when compulsory is exactly true. A null value is
                // treated as optional.
                if (question.compulsory == true && customQuestionAnswerModel.answer.isEmpty()) {
                    requireContext().showToastIfEnabled(getAppString(TextIds.answer_required))
                    return Pair(false, getAppString(TextIds.answer_required))
                }

                // A missing answer_length means there is no length limit.
                if (question is CustomQuestionTextModel || question is CustomQuestionParagraphModel) {
                    val answerLength = when (question) {
                        is CustomQuestionTextModel -> question.answer_length
                        is CustomQuestionParagraphModel -> question.answer_length
                        else -> 0
                    } ?: Int.MAX_VALUE

                    // The limit applies whether or not the question is compulsory. For example,
                    // with answer_length 50, a 51-character answer fails and the message includes
                    // "50".
                    if (customQuestionAnswerModel.answer.length > answerLength) {
                        requireContext().showToastIfEnabled(
                            getString(
                                TextIds.answer_max_length,
                                answerLength.toString()
                            )
                        )
                        return Pair(false, getString(TextIds.answer_max_length, answerLength.toString()))
                    }
                }
            }

            CustomQuestionType.single, CustomQuestionType.multi -> {
                // Single, multi and video questions are checked on the selected options list, not
                // on the answer text.
                if (question.compulsory == true && customQuestionAnswerModel.options.isEmpty()) {
                    requireContext().showToastIfEnabled(getAppString(TextIds.option_required))
                    return Pair(false, getAppString(TextIds.option_required))
                }
            }

            CustomQuestionType.waiver, CustomQuestionType.imagewaiver -> {
                // For waivers, a selected option is required only when the question is compulsory.
                // The signature check below applies regardless of compulsory.
                if (question.compulsory == true && customQuestionAnswerModel.options.isEmpty()) {
                    requireContext().showToastIfEnabled(getAppString(TextIds.option_required))
                    return Pair(false, getAppString(TextIds.option_required))
                }

                if (question is CustomQuestionWaiverModel || question is CustomQuestionImageWaiverModel) {
                    val signature = when (question) {
                        is CustomQuestionWaiverModel -> question.signature
                        is CustomQuestionImageWaiverModel -> question.signature
                        else -> 0
                    }

                    // A signature flag of 1 requires the answer's signature to differ from the
                    // empty string.
                    if (signature == 1 && customQuestionAnswerModel.signature == "") {
                        requireContext().showToastIfEnabled(getAppString(TextIds.signature_required))
                        return Pair(false, getAppString(TextIds.signature_required))
                    }
                }
            }

            CustomQuestionType.video -> {
                if (question.compulsory == true && customQuestionAnswerModel.options.isEmpty()) {
                    requireContext().showToastIfEnabled(getAppString(TextIds.option_required))
                    return Pair(false, getAppString(TextIds.option_required))
                }
            }

            CustomQuestionType.date -> {
                // Date answers are held in the answer text, so an empty text means no date was
                // chosen.
                if (question.compulsory == true && customQuestionAnswerModel.answer.isEmpty()) {
                    requireContext().showToastIfEnabled(getAppString(TextIds.answer_required))
                    return Pair(false, getAppString(TextIds.answer_required))
                }
            }

            CustomQuestionType.doc -> {
                // A doc answer is judged by whether a file is staged in docUploads, not by its
                // answer text. saveAnswerFromView stages the file before it calls this method, so
                // a freshly picked file counts.
                val stagedKey = "doc_${customQuestionAnswerModel.question_id}"
                val hasStagedEntry = docUploads.containsKey(stagedKey)

                if (question.compulsory == true && !hasStagedEntry) {
                    requireContext().showToastIfEnabled(getAppString(TextIds.answer_required))
                    return Pair(false, getAppString(TextIds.answer_required))
                }
            }

            CustomQuestionType.certification -> {
                val uploadKey = "certification_${customQuestionAnswerModel.question_id}"
                val uploadExists = certificationUploads.containsKey(uploadKey)

                // For certification questions all checks apply only when the question is
                // compulsory. A file is required only if the model's file_upload flag is true.
                // Field validity is checked only when the view has at least one field enabled.
                if (question.compulsory == true) {
                    val cqCertificationModel = certificationView?.cqCertificationModel
                    val requiresUpload = cqCertificationModel?.file_upload == true

                    if (requiresUpload && !uploadExists) {
                        requireContext().showToastIfEnabled(getAppString(TextIds.answer_required))
                        return Pair(false, getAppString(TextIds.answer_required))
                    }

                    if (certificationView?.hasAnyFieldEnabled() == true &&
                        certificationView?.isInputValid() == false
                    ) {
                        requireContext().showToastIfEnabled(getAppString(TextIds.answer_required))
                        return Pair(false, getAppString(TextIds.answer_required))
                    }

                }
            }
        }

        // Reached when no type-specific rule failed. Types not listed in the when are always
        // valid.
        return Pair(true, null)
    }

    /**
     * True when the certification view's upload layout is hidden and at least one of its fields is
     * enabled. onButtonClick uses this to treat Confirm as saving the certification rather than
     * moving on.
     */
    private fun isCertificationUploadPending(): Boolean {
        val view = certificationView ?: return false
        val uploadDocLayout = view.findViewById<ConstraintLayout>(ResourceIdsPrimary.upload_doc_layout)
        val uploadBtnPart = uploadDocLayout?.visibility == View.GONE
        return uploadBtnPart && certificationView?.hasAnyFieldEnabled() == true
    }

    /**
     * The camera writes into a fresh temporary file. It is shared through the FileProvider
     * authority shown, so the camera app can write to it. Request code 97 routes the result to the
     * file decode in onCameraResult.
     */
    private fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        filePhoto = createImageFile()
        takePictureIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(requireContext(), "com.galrelor.wolmobile2.fileprovider", filePhoto)
        )
        pendingRequestCode = 97
        activityLauncher.launch(takePictureIntent)
    }

    private fun launchGallery() {
        // ACTION_GET_CONTENT with an image MIME type. Request code 98 routes the result to the
        // stream decode.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        pendingRequestCode = 98
        activityLauncher.launch(intent)
    }

    private fun copyUri(sourceUri: Uri, destUri: Uri?) {
        // Copies the source into the destination in 1 KB chunks, and use closes both streams. If
        // either stream cannot be opened, or destUri is null, nothing is copied and no error is
        // raised.
        requireContext().contentResolver.openInputStream(sourceUri)?.use { input ->
            destUri?.let {
                requireContext().contentResolver.openOutputStream(it)?.use { output ->
                    val buffer = ByteArray(1024)
                    var len = 0
                    // read returns -1 at end of stream, so the loop stops on any value that is not
                    // positive.
                    while (input.read(buffer).also { len = it } > 0) {
                        output.write(buffer, 0, len)
                    }
                }
            }
        }
    }

    private fun launchFilePicker() {
        val intent = Intent()
            .setType("*/*")
            .setAction(Intent.ACTION_GET_CONTENT)

        // Any MIME type is allowed, shown through a system chooser. Request code 100 routes the
        // result to the copy-and-size-check path.
        pendingRequestCode = 100
        activityLauncher.launch(Intent.createChooser(intent, "Select a file"))
    }

    /**
     * Records the certification attachment under "certification_<questionId>". For a uri, a remote
     * URL is kept as the full string and a local uri keeps only its path. For an image, the bitmap
     * is saved as a scaled JPEG. Afterwards only the map's first entry, in iteration order, is
     * copied into the session's custom question cache.
     */
    private fun saveCertificationFile(answer: CustomQuestionAnswerModel) {
        val key = "certification_${answer.question_id}"
        val uploadFile: Uri? = certificationView?.uri

        if (uploadFile != null) {
            certificationUploads[key] = if (uploadFile.isHttpUrl()) uploadFile.toString() else certificationView?.uri?.path.orEmpty()
            if (certificationUploads.isNotEmpty() && certificationUploads.keys.firstOrNull() != null &&
                certificationUploads.values.firstOrNull() != null
            ) {
                getQuestionnaireViewModel().getCustomQuestionCache().put(certificationUploads.keys.first(), certificationUploads.values.first())
            }
        } else if (certificationView?.image != null) {
            // Empty when the app's external files directory is unavailable, and then nothing is
            // saved or recorded.
            val filePath = requireContext().getExternalFilesDir("CustomQuestion")?.absolutePath.orEmpty()
            if (filePath.isNotEmpty()) {
                val file = File(filePath, "$key.JPEG")
                val image = certificationView?.image
                // The image is saved after being scaled to fit within 1280 by 1280 pixels, at JPEG
                // quality 100, under the name "<key>.JPEG".
                file.saveBitmap(image!!.scaleBitmap(1280, 1280), Bitmap.CompressFormat.JPEG, 100)
                certificationUploads[key] = file.path
                if (certificationUploads.isNotEmpty() && certificationUploads.keys.firstOrNull() != null &&
                    certificationUploads.values.firstOrNull() != null
                ) {
                    getQuestionnaireViewModel().getCustomQuestionCache().put(certificationUploads.keys.first(), certificationUploads.values.first())
                }
            }
        }
    }


    /**
     * Returns the id of the first questionnaire that has a question matching the current question
     * id according to containsQuestionId. It returns -1 when there is no match or that
     * questionnaire's id is null.
     */
    private fun findQuestionnaireIndex(): Int {
        val index = questionnaires.indexOfFirst { questionnaire ->
            (questionnaire.questions ?: emptyList()).any { question ->
                question.containsQuestionId(customQuestion.id)
            }
        }
        return if (index == -1) -1 else questionnaires[index].id ?: -1
    }


    /**
     * Prefills from the visitor's stored answer only when it exists, is not blank, and the session
     * has no answer for this question yet. The converted answer is stored in the session. The
     * return value is always the session's lookup, which may come from an earlier visit to this
     * page, or null.
     */
    private fun buildAnswerModel(): CustomQuestionAnswerModel? {
        val visitorQuestion = visitor?.questionnaires?.find { it.id == questionnaireId }
            ?.questions?.find { it.id == questionId }

        // A stored visitor answer is used only if this question has no answer in the questionnaire
        // answers yet. That way a later edit is never overwritten by the visitor's earlier value.
        val alreadySubmitted = getQuestionnaireViewModel().getCustomAnswers()[questionnaireId]
            ?.answers?.any { it.question_id == questionId.toString() } ?: false

        // Resource text used as the placeholder for the answer and the signature fields.
        val noAnswer = getString(TextIds.empty_str)

        val answer = CustomQuestionAnswerModel(
            customQuestion.id,
            customQuestion.type,
            noAnswer,
            emptyList(),
            null,
            noAnswer
        )

        val cachedAnswer = visitorQuestion?.answer
        if (!cachedAnswer.isNullOrBlank() && !alreadySubmitted) {
            val answerValue = visitorQuestion?.answer ?: ""

            when (customQuestion.type) {
                CustomQuestionType.text, CustomQuestionType.paragraph,
                CustomQuestionType.date, CustomQuestionType.doc -> {
                    // For doc questions the answer text becomes a key and the real file location
                    // goes into the staged answers. For example, question id "12" stores "doc_12"
                    // in the answer, and onViewCreated later uses that key to find the file.
                    if (customQuestion.type == CustomQuestionType.doc) {
                        val docKey = "doc_${answer.question_id}"
                        answer.answer = docKey
                        getQuestionnaireViewModel().getStagedAnswers()[docKey] = answerValue
                    } else {
                        answer.answer = answerValue
                    }
                }

                CustomQuestionType.single -> {
                    val model = customQuestion as CustomQuestionSingleModel
                    // The stored text must equal an option's text exactly. If nothing matches, the
                    // answer has no options.
                    answer.options = filterOptions(model.options, setOf(answerValue))
                }

                CustomQuestionType.multi -> {
                    // Multi answers are stored one option per line. For example, "Red\n Blue "
                    // becomes {"Red", "Blue"}, and options are matched in the question's own
                    // order.
                    val answerOptions = answerValue.lines().map { it.trim() }.toSet()
                    val model = customQuestion as CustomQuestionMultiModel
                    answer.options = filterOptions(model.options, answerOptions)
                }

                CustomQuestionType.waiver, CustomQuestionType.imagewaiver -> {
                    val waiverOptions = when (val question = customQuestion) {
                        is CustomQuestionWaiverModel -> question.options
                        is CustomQuestionImageWaiverModel -> question.options
                        else -> null
                    }

                    // The first non-blank line is taken as the chosen option. If no waiver option
                    // has exactly that text, the answer's options stay empty.
                    val selectedOption = answerValue.lines().firstOrNull { !it.isBlank() }?.trim()
                    val matchedOption = waiverOptions?.firstOrNull { it.option == selectedOption }

                    if (matchedOption != null) {
                        answer.options = listOf(
                            CustomQuestionAnswerOptionModel(matchedOption.id, matchedOption.option)
                        )
                    }

                    // Marked as signed when the stored text contains "Signature Added". The
                    // signature bitmap itself is restored separately, from the questionnaire
                    // cache.
                    answer.signature = if ("Signature Added" in answerValue) "signed" else noAnswer
                }

                CustomQuestionType.video -> {
                    val model = customQuestion as CustomQuestionVideoModel
                    answer.options = filterOptions(model.options, setOf(answerValue))
                }

                else -> {}
            }

            // Storing the answer here is what lets findCustomAnswer below return it.
            getQuestionnaireViewModel().putCustomAnswer(questionnaireId, answer)
        }

        return getQuestionnaireViewModel().findCustomAnswer(questionnaireId, questionId)
    }

    // region Helper Methods

    private fun getSessionModel() = sessionViewModel

    private fun getFileName(uri: Uri): String? {
        var result: String? = null
        // Only content URIs are queried for a display name. Other schemes, and content URIs
        // without the column, fall back to the path.
        if (uri.scheme == "content") {
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex >= 0) {
                        result = cursor.getString(nameIndex)
                    }
                }
            }
        }
        if (result == null) {
            // Throws if the URI has no path. Otherwise the last segment is kept; for example
            // "/storage/docs/report.pdf" gives "report.pdf".
            result = uri.path!!
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result!!.substring(cut + 1)
            }
        }
        return result
    }


    private fun getStoragePermissions(): Array<String> {
        val level = Build.VERSION.SDK_INT
        // API 23–32 asks for READ_EXTERNAL_STORAGE, 33 asks for READ_MEDIA_IMAGES, and 34 and
        // later add READ_MEDIA_VISUAL_USER_SELECTED. Below 23 the array is empty and the gallery
        // opens without asking.
        return when {
            level >= Build.VERSION_CODES.M && level < Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            level == Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            }
            level >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                )
            }
            else -> emptyArray()
        }
    }

    private fun createImageFile(): File {
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds a unique part between the prefix and the suffix, so each capture
        // gets a new file in the app's external pictures directory.
        return File.createTempFile("photo.jpg", ".jpg", storageDir)
    }

    private fun filterOptions(options: List<CustomQuestionOptionModel>?, selected: Set<String>): List<CustomQuestionAnswerOptionModel> {
        // A null option list yields no options. Otherwise the options whose text is in selected
        // are kept in the question's order and mapped to answer options with the same id and text.
        if (options == null) return emptyList()
        val matched = options.fold(mutableListOf<CustomQuestionOptionModel>()) { acc, option ->
            if (selected.contains(option.option)) acc.add(option)
            acc
        }.map { CustomQuestionAnswerOptionModel(it.id, it.option) }

        return matched
    }



    /**
     * Returns the same shared session as viewModel.
     */
    private fun getQuestionnaireViewModel(): SignInSession = viewModel

    /**
     * Reads the answer from the shown view, stages any attached file, validates the answer and
     * stores it in the session, then notifies the host. isSkipped is read only by the doc and
     * certification branches. When validation fails, nothing is stored and the host is not told.
     */
    private fun saveAnswerFromView(isSkipped: Boolean) {
        val parentFragment = parentFragment as? ParentQuestionnaireHost
        val currentSessionId = parentFragment?.getCurrentPageType()
        val expectedSessionId = customQuestion.type?.name

        // The host's current page type must match the question type's name. If they differ, the
        // host is sent to its previous page and nothing is saved.
        if (currentSessionId != expectedSessionId) {
            parentFragment?.onPreviousPage()
            return
        }

        val question = binding.customQuestionContainer.run {
            // This return leaves the method when the container has no view.
            if (childCount > 0) getChildAt(0) else return
        }

        // This local shadows the field. Validation and storage use the model held by the view,
        // which is null for an unknown view type.
        val customQuestion = when (question) {
            is CustomQuestionTextView -> question.cqTextModel
            is CqParagraphView -> question.cqParagraphModel
            is CustomQuestionSingleView -> question.cqSingleModel
            is CqMultiView -> question.cqMultiModel
            is CustomQuestionWaiverView -> question.cqWaiverModel
            is CqImageWaiverView -> question.cqImageWaiverModel
            is CustomQuestionVideoView -> question.cqVideoModel
            is DateQuestionView -> question.cqDateModel
            is CqDocView -> question.cqDocModel
            is CertificationQuestionView -> question.cqCertificationModel
            else -> null
        }

        var answer: CustomQuestionAnswerModel? = when (question) {
            is CustomQuestionTextView -> question.customQuestionAnswerModel
            is CqParagraphView -> question.customQuestionAnswerModel
            is CustomQuestionSingleView -> question.customQuestionAnswerModel
            is CqMultiView -> question.customQuestionAnswerModel
            is CustomQuestionWaiverView -> question.buildAnswerModel().also {
                it.question_id?.let { id ->
                    getQuestionnaireViewModel().getQuestionnaireCache()[id] = if (it.signature.isNullOrBlank()) null else question.getSignature()
                }
            }
            is CqImageWaiverView -> question.customQuestionCaptureAnswerModel.also {
                it.question_id?.let { id ->
                    getQuestionnaireViewModel().getQuestionnaireCache()[id] = if (it.signature.isNullOrBlank()) null else question.signature
                }
            }
            is CustomQuestionVideoView -> question.customQuestionAnswerModel
            is DateQuestionView -> question.getCustomQuestionAnswerModel()
            is CqDocView -> {
                // Skipping removes any staged doc file. Otherwise a uri is staged as a URL or a
                // local path, and an image is saved as a scaled JPEG first. When neither is
                // present, the staged entry is left unchanged.
                question.customQuestionAnswerModel.also { answerModel ->
                    val questionId = answerModel.question_id
                    if (!questionId.isNullOrEmpty()) {
                        val docId = "doc_${answerModel.question_id}"
                        when {
                            isSkipped -> docUploads.remove(docId)
                            docView?.uri != null -> {
                                val uriStr = if (docView!!.uri!!.isHttpUrl()) docView!!.uri.toString() else docView!!.uri?.path.orEmpty()
                                docUploads[docId] = uriStr
                            }
                            docView?.image != null -> {
                                val dirPath = requireContext().getExternalFilesDir("CustomQuestion")?.absolutePath.orEmpty()
                                if (dirPath.isNotEmpty()) {
                                    val file = File(dirPath, "$docId.JPEG")
                                    file.saveBitmap(docView?.image!!.scaleBitmap(1280, 1280), Bitmap.CompressFormat.JPEG, 100)
                                    docUploads[docId] = file.path
                                }
                            }
                        }
                    }
                }
            }
            is CertificationQuestionView -> {
                // Skipping removes the staged certification entry. Otherwise saveCertificationFile
                // records the current attachment.
                question.getCustomQuestionAnswerModel().also { answerModel ->
                    val questionId = answerModel.question_id
                    if (!questionId.isNullOrEmpty()) {
                        val key = "certification_${answerModel.question_id}"
                        when {
                            isSkipped -> certificationUploads.remove(key)
                            else -> saveCertificationFile(answerModel)
                        }
                    }
                }
            }
            else -> null
        }

        // A skipped doc or certification answer is replaced by a model carrying only the id and
        // the type, so no file data goes into the session.
        if (isSkipped && (customQuestion?.type == CustomQuestionType.doc || customQuestion?.type == CustomQuestionType.certification)) {
            answer = CustomQuestionAnswerModel(customQuestion.id, customQuestion.type)
        }

        if (answer == null) return

        // validateAnswer has already shown its toast, so only the validity flag is needed here.
        val (isValid, _) = validateAnswer(customQuestion, answer)
        if (!isValid) return

        lastAnswer = answer
        if (customQuestion != null) {
            // questionnaireId is re-resolved by comparing question ids directly. It keeps its
            // previous value when no questionnaire contains the question.
            val qnIndex = questionnaires.indexOfFirst {
                it.questions?.any { question -> customQuestion.id == question.id } ?: false
            }
            if (qnIndex != -1) {
                questionnaireId = questionnaires[qnIndex].id ?: -1
            }

            getQuestionnaireViewModel().putCustomAnswer(questionnaireId, answer)
            // Only the first entry of each upload map, in iteration order, is copied into the
            // session.
            if (docUploads.isNotEmpty() && docUploads.keys.firstOrNull() != null && docUploads.values.firstOrNull() != null) {
                getQuestionnaireViewModel().getStagedAnswers()[docUploads.keys.first()] = docUploads.values.first()
            }
            if (certificationUploads.isNotEmpty() && certificationUploads.keys.firstOrNull() != null &&
                certificationUploads.values.firstOrNull() != null
            ) {
                getQuestionnaireViewModel().getCustomQuestionCache().put(certificationUploads.keys.first(), certificationUploads.values.first())
            }

            parentFragment?.onAnswerChanged(customQuestion, answer)
        }
    }

    private fun onButtonClick(buttonId: Int) {
        // The answer counts as empty when Confirm still reads "add photo" and the session has no
        // answer text for this question.
        val isAnswerEmpty = binding.btnConfirm.text == getAppString(TextIds.add_photo) &&
                getQuestionnaireViewModel().findCustomAnswer(questionnaireId, questionId)?.answer.isNullOrBlank()


        if (isAnswerEmpty) {
            // Next on an optional question moves on without an attachment. Confirm, or Next on a
            // question whose compulsory is true or null, opens the photo dialog without the file
            // option.
            if (buttonId == binding.btnNext.id && customQuestion.compulsory == false) {
                advanceQuestion()
            } else {
                showAttachmentDialog(false)
            }
            return
        }

        if (binding.customQuestionContainer.childCount <= 0) return

        // While certification upload is pending, Confirm hides the upload controls and saves the
        // file and the answer, but does not advance. The labels then reflect the page position.
        if (isCertificationUploadPending()) {
            // Hide the upload controls and store the certification answer
            binding.btnConfirm.visibility = View.GONE
            binding.btnExtra.visibility = View.GONE
            certificationView?.setDocUploadVisibility(false)

            val currentProgress = (parentFragment as? ParentQuestionnaireHost)?.currentPage()

            currentProgress?.let {
                // The host's pair is compared as (page, last page). Equal values mean this is the
                // last page, so Next reads Finish.
                if (it.first.toInt() == it.second.toInt()) {
                    binding.btnNext.text = getString(TextIds.finish)
                }

                if (it.first.toInt() == 0 || it.second.toInt() == 0) {
                    setPreviousEnabled(true)
                }

                certificationView?.getCustomQuestionAnswerModel()?.let { answerModel ->
                    saveCertificationFile(answerModel)
                    getQuestionnaireViewModel().putCustomAnswer(questionnaireId, answerModel)
                }
            }

        } else {
            // proceed to next question
            advanceQuestion()
        }
    }

    /**
     * Shows the certification upload controls again when the form is visible and the model needs a
     * file. Otherwise it asks the host to go to its next page.
     */
    private fun showCertificationUpload() {
        val showUpload = certificationView?.isFormVisible() == true &&
                    certificationView?.cqCertificationModel?.file_upload == true

        if (showUpload) {
            // Set upload_doc visible
            certificationView?.setDocUploadVisibility(true)
            binding.btnConfirm.visibility = View.VISIBLE
            binding.btnExtra.visibility = View.VISIBLE

            val currentProgress = (parentFragment as? ParentQuestionnaireHost)?.currentPage()

            currentProgress?.let {
                // If the session already caches a certification file, the labels offer replacing
                // it and confirming.
                if (getQuestionnaireViewModel().getCustomQuestionCache().isNotEmpty()) {
                    binding.btnExtra.text = getString(TextIds.replace_file)
                    binding.btnConfirm.text = getString(TextIds.confirm)
                }

                if (it.first.toInt() == 0 || it.second.toInt() == 0) {
                    setPreviousEnabled(false)
                }
            }

            binding.btnNext.text = getString(TextIds.next)
        } else {
            val parentFragment = parentFragment as? ParentQuestionnaireHost
            parentFragment?.onNextPage()
        }
    }

    private fun isAnswerRequired(): Boolean {
        // Waiver and image waiver questions that need a signature (flag 1) are required even when
        // not compulsory.
        val alwaysRequired = when (customQuestion.type) {
            CustomQuestionType.waiver -> (customQuestion as? CustomQuestionWaiverModel)?.signature == 1
            CustomQuestionType.imagewaiver -> (customQuestion as? CustomQuestionImageWaiverModel)?.signature == 1
            else -> false
        }

        // True when compulsory is exactly true or a signature is required. For example, a waiver
        // with compulsory null and signature 1 gives true.
        return !(customQuestion.compulsory != true && !alwaysRequired)
    }

    /**
     * Doc and certification questions count as skipped only when they are optional and nothing is
     * attached. For other types the flag passed has no effect, since saveAnswerFromView reads it
     * only for doc and certification.
     */
    private fun advanceQuestion() {
        when (customQuestion.type) {
            CustomQuestionType.doc -> {
                val isSkipped = !isAnswerRequired() && docView?.uri == null && docView?.image == null
                saveAnswerFromView(isSkipped)
            }
            CustomQuestionType.certification -> {
                val isSkipped = !isAnswerRequired() && certificationView?.uri == null && certificationView?.image == null
                saveAnswerFromView(isSkipped)
            }
            else -> {
                saveAnswerFromView(!isAnswerRequired())
            }
        }
    }

    /**
     * Shows the cached signature bitmap for this question id. A missing entry passes null.
     */
    private fun restoreWaiverSignature(questionView: CustomQuestionWaiverView, answerModel: CustomQuestionAnswerModel) {
        answerModel.question_id.let { questionId ->
            questionView.setSignature(getQuestionnaireViewModel().getQuestionnaireCache()[questionId] as Bitmap?)
        }
    }

    private fun restoreImageWaiverSignature(questionView: CqImageWaiverView, answerModel: CustomQuestionAnswerModel) {
        answerModel.question_id.let { questionId ->
            questionView.signature = getQuestionnaireViewModel().getQuestionnaireCache()[questionId] as Bitmap?
        }
    }

    /**
     * Offers camera and gallery. When hasAttachment is true, a file option is added first and the
     * later choices shift by one; for example, item 2 becomes option 1, the gallery.
     */
    private fun showAttachmentDialog(hasAttachment: Boolean) {
        val builder = AlertDialog.Builder(requireContext())
        val itemsId = if (hasAttachment) DimenIds.file_and_photo_options else DimenIds.photo_options

        builder.setItems(itemsId) { _: DialogInterface, which: Int ->
            var option = which
            if (hasAttachment) {
                if (option == 0) {
                    launchFilePicker()
                    return@setItems
                }
                option--
            }
            when (option) {
                0 -> {
                    // The camera opens at once if permission is already held. Otherwise it is
                    // requested with code 100, and the camera opens after the grant.
                    val hasPermission = requireActivity().hasPermission(Manifest.permission.CAMERA)
                    if (hasPermission) launchCamera()
                    else {
                        permissionRequestCode = 100
                        permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
                1 -> {
                    val permissions = getStoragePermissions()
                    when {
                        permissions.isEmpty() -> launchGallery()
                        permissions.size == 1 -> {
                            val permission = permissions.first()
                            // The single storage permission is requested only when it is denied.
                            // Code 99 makes the grant open the gallery.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                                activity?.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED
                            ) {
                                permissionRequestCode = 99
                                permissionLauncher.launch(permission)
                            } else {
                                launchGallery()
                            }
                        }
                        else -> permissionsLauncher.launch(permissions)
                    }
                }
            }
        }

        builder.show()
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Only code 99 leads to the gallery. Any other value, including null, opens the
            // camera.
            if (permissionRequestCode == 99) launchGallery() else launchCamera()
        } else {
            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onPermissionsResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        // The gallery is not opened only when every requested permission is refused, so a
        // partial photo grant still opens it.
        val isDenied = permissions.values.none { it }
        if (isDenied) {
            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
        } else {
            launchGallery()
        }
    }

    /**
     * Scales to fit within the bounds while keeping the aspect ratio, and smaller images are
     * enlarged too. With bounds 1280 by 1280, 4000x3000 (ratio 1.33 > 1.0) becomes 1280x960 and
     * 3000x4000 becomes 960x1280; 640x480 becomes 1280x960. Non-positive bounds return the bitmap
     * unchanged.
     */
    private fun Bitmap.scaleBitmap(maxWidth: Int, maxHeight: Int): Bitmap {
        if (maxHeight <= 0 || maxWidth <= 0) return this
        val ratioBitmap = width.toFloat() / height.toFloat()
        val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
        val finalWidth = if (ratioMax > ratioBitmap) (maxHeight * ratioBitmap).toInt() else maxWidth
        val finalHeight = if (ratioMax > ratioBitmap) maxHeight else (maxWidth / ratioBitmap).toInt()
        return Bitmap.createScaledBitmap(this, finalWidth, finalHeight, true)
    }

    /**
     * Starts the question's timeout from its timeout value in seconds. A null or non-positive
     * timeout leaves only the hidden label and no timer. Any earlier timer is cancelled first, so
     * only one runs at a time.
     */
    private fun startCountdown(cq: CustomQuestion) {
        binding.textViewCountdown.visibility = View.GONE
        countdownTimer?.cancel()
        cq.timeout?.let { seconds ->
            if (seconds <= 0) return

            countdownTimer = object : CountDownTimer((seconds * 1000).toLong(), 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // The label appears only in the last six seconds. For example, 5999 ms left
                    // shows "5", and 1000 ms shows "1".
                    if (millisUntilFinished < 6000) {
                        // Skipped once isViewDestroyed is true, so the binding is not touched
                        // after the view is gone.
                        if (isViewDestroyed) return
                        binding.textViewCountdown.visibility = View.VISIBLE
                        binding.textViewCountdown.text = (millisUntilFinished / 1000).toInt().toString()
                    }
                }

                override fun onFinish() {
                    if (isViewDestroyed) return
                    binding.textViewCountdown.text = getAppString(TextIds.empty_str)
                    // When the timer runs out, the session is cleared and the back stack is popped
                    // to the timeout destination, which itself stays on the stack.
                    getQuestionnaireViewModel().clear()
                    findNavController().popBackStack(ResourceIdsPrimary.timeout_destination, false)
                }
            }

            countdownTimer?.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CustomQuestionnaireFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Timers are cancelled here, in onDestroy. While the view is gone and the fragment lives on,
     * the isViewDestroyed checks guard their callbacks.
     */
    override fun onDestroy() {
        countdownTimer?.cancel()
        secondaryTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The host's pair is read as (current page, last page).
        val progress = (parentFragment as? ParentQuestionnaireHost)?.currentPage()

        progress?.let { updateNavigationButtons(it.first.toInt(), it.second.toInt()) }
        // Passes whether the current question needs an answer.
        setSkipVisible(this, isAnswerRequired())

    }

    /**
     * Loads state from the session and the arguments, resolves the questionnaire and the prefilled
     * answer, and builds the question view. After that the timer starts and the button listeners
     * are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        visitor = getQuestionnaireViewModel().getVisitor()
        customQuestion = getSessionModel().question
        questionnaires = getQuestionnaireViewModel().getQuestionnaireList() as List<CustomQuestionnaireModel>
        schedules = (getQuestionnaireViewModel().getPendingSchedules() as List<ScheduleModel>?)?.toTypedArray()
        signInOutType = when (getSessionModel().pageType) {
            PageType.SignInRequires.value -> PageType.SignInRequires
            PageType.SignOutRequires.value -> PageType.SignOutRequires
            PageType.UpdateRequires.value -> PageType.UpdateRequires
            PageType.SignOutCustomQuestions.value -> PageType.SignOutCustomQuestions
            PageType.SignOutSchedules.value -> PageType.SignOutSchedules
            else -> PageType.SignInRequires
        }

        if (questionnaires.isNotEmpty()) {
            // Falls back to the first questionnaire's id when none contains the question.
            questionnaireId = findQuestionnaireIndex().takeIf { it != -1 } ?: (questionnaires[0].id ?: -1)
        }

        // Clears the container so that a recreated view never holds two question views.
        binding.customQuestionContainer.removeAllViews()

        binding.btnExtra.visibility = View.GONE
        binding.btnConfirm.visibility = View.GONE

        questionId = customQuestion.id?.toInt() ?: -1
        // Without a questionnaire id, no question view is built, no timer starts and no listeners
        // are attached.
        if (questionnaireId == -1) return

        val answerModel = buildAnswerModel()


        // Each type gets its own view. The model is assigned with a safe cast, so a question of a
        // mismatched class leaves the view's model null.
        val questionView: ViewGroup? = when (customQuestion.type) {
            null -> null
            CustomQuestionType.text -> {
                CustomQuestionTextView(requireContext()).apply {
                    cqTextModel = customQuestion as? CustomQuestionTextModel
                    answerModel?.let { customQuestionAnswerModel = it }
                }
            }
            CustomQuestionType.paragraph -> {
                CqParagraphView(requireContext()).apply {
                    cqParagraphModel = customQuestion as? CustomQuestionParagraphModel
                    answerModel?.let { customQuestionAnswerModel = it }
                }
            }
            CustomQuestionType.single -> {
                CustomQuestionSingleView(requireContext()).apply {
                    cqSingleModel = customQuestion as? CustomQuestionSingleModel
                    answerModel?.let { customQuestionAnswerModel = it }
                }
            }
            CustomQuestionType.multi -> {
                CqMultiView(requireContext()).apply {
                    cqMultiModel = customQuestion as? CustomQuestionMultiModel
                    answerModel?.let { customQuestionAnswerModel = it }
                }
            }
            CustomQuestionType.waiver -> {
                CustomQuestionWaiverView(requireContext()).apply {
                    cqWaiverModel = customQuestion as? CustomQuestionWaiverModel
                    answerModel?.let {
                        customQuestionAnswerModel = it
                        // The signature restore is posted, so it runs after the current setup has
                        // finished.
                        view.post { restoreWaiverSignature(this, it) }
                    }
                }
            }
            CustomQuestionType.imagewaiver -> {
                CqImageWaiverView(requireContext()).apply {
                    cqImageWaiverModel = customQuestion as? CustomQuestionImageWaiverModel
                    answerModel?.let {
                        customQuestionAnswerModel = it
                        view.post { restoreImageWaiverSignature(this, it) }
                    }
                }
            }
            CustomQuestionType.video -> {
                CustomQuestionVideoView(requireContext()).apply {
                    cqVideoModel = customQuestion as? CustomQuestionVideoModel
                    answerModel?.let { customQuestionAnswerModel = it }
                }
            }
            CustomQuestionType.date -> {
                DateQuestionView(requireContext()).apply {
                    cqDateModel = customQuestion as? CustomQuestionDateModel
                    answerModel?.let { setCustomQuestionAnswerModel(it) }
                }
            }
            // Doc questions always show both attachment buttons. A blank answer shows the upload
            // and add-photo labels. Otherwise the answer text is a staged key, the view's uri is
            // loaded from it, and docUploads becomes the session's staged map itself.
            CustomQuestionType.doc -> {
                CqDocView(requireContext()).apply {
                    docView = this
                    image = null
                    uri = null
                    binding.btnExtra.visibility = View.VISIBLE
                    binding.btnConfirm.visibility = View.VISIBLE

                    cqDocModel = customQuestion as? CustomQuestionDocModel
                    if (answerModel?.answer.isNullOrBlank()) {
                        binding.btnExtra.text = getAppString(TextIds.upload_file)
                        binding.btnConfirm.text = getAppString(TextIds.add_photo)
                    } else {

                        val newUri = getQuestionnaireViewModel().getStagedAnswers()[answerModel?.answer] as String?

                        uri = newUri?.toUri()
                        docUploads = getQuestionnaireViewModel().getStagedAnswers() as MutableMap<String, String>

                        binding.btnExtra.text = getAppString(TextIds.replace_file)
                        binding.btnConfirm.text = getAppString(TextIds.confirm)

                    }
                }
            }
            CustomQuestionType.certification -> {
                // Upload buttons appear only when the model's file_upload flag is true. A saved
                // answer restores the uri from the session cache under the answer text as its key,
                // and certificationUploads becomes that cache map itself.
                CertificationQuestionView(requireContext()).apply {

                    certificationView = this
                    image = null
                    uri = null
                    cqCertificationModel = customQuestion as? CustomQuestionCertificationModel


                    if (cqCertificationModel?.file_upload == true) {
                        binding.btnExtra.visibility = View.VISIBLE
                        binding.btnConfirm.visibility = View.VISIBLE
                        binding.btnExtra.text = getAppString(TextIds.upload_file)
                        binding.btnConfirm.text = getAppString(TextIds.add_photo)
                    } else {
                        binding.btnConfirm.text = getAppString(TextIds.confirm)
                    }

                    if (!answerModel?.answer.isNullOrBlank()) {
                        val newUri = getQuestionnaireViewModel().getCustomQuestionCache()[answerModel?.answer] as String?
                        uri = newUri?.toUri()
                        certificationUploads = getQuestionnaireViewModel().getCustomQuestionCache() as MutableMap<String, String>

                        binding.btnConfirm.text = getAppString(TextIds.confirm)
                        binding.btnExtra.text = getAppString(TextIds.replace_file)
                    }

                    val requiresUpload = cqCertificationModel?.file_upload == true

                    // When a file is required and fields are enabled, the page is compared with
                    // the session's selected index. On an earlier page, staged uploads hide the
                    // controls. On a later page, the controls are shown. When the two are equal,
                    // nothing changes here.
                    if (requiresUpload && certificationView?.hasAnyFieldEnabled() == true) {
                        val currentProgress = (parentFragment as? ParentQuestionnaireHost)?.currentPage()

                        currentProgress?.let { progress ->
                            if (progress.first.toInt() < getQuestionnaireViewModel().getSelectedIndex()) {
                                if (certificationUploads.isNotEmpty()) {
                                    binding.btnConfirm.visibility = View.GONE
                                    binding.btnExtra.visibility = View.GONE
                                    certificationView?.setDocUploadVisibility(false)
                                }

                                if (progress.first.toInt() == progress.second.toInt()) {
                                    binding.btnNext.text = getString(TextIds.finish)
                                }

                                if (progress.first.toInt() == 0 || progress.second.toInt() == 0) {
                                    binding.btnNext.text = getString(TextIds.next)
                                    setPreviousEnabled(certificationView?.uri != null)
                                }

                            }
                            else if (progress.first.toInt() > getQuestionnaireViewModel().getSelectedIndex()) {
                                certificationView?.setDocUploadVisibility(true)
                                binding.btnConfirm.visibility = View.VISIBLE
                                binding.btnExtra.visibility = View.VISIBLE

                                if (progress.first.toInt() == progress.second.toInt()) {
                                    binding.btnNext.text = getString(TextIds.finish)
                                }

                                if (progress.first.toInt() == 0 || progress.second.toInt() == 0) {
                                    binding.btnNext.text = getString(TextIds.next)
                                    setPreviousEnabled(false)
                                }
                            }
                        }
                    }
                    else {
                        val currentProgress = (parentFragment as? ParentQuestionnaireHost)?.currentPage()
                            // No fields are enabled: on a single-page flow (last page 0) that
                            // needs a file, Confirm asks for a photo.
                            if(currentProgress?.second?.toInt() == 0 && cqCertificationModel?.file_upload == true) {
                                binding.btnConfirm.text = getAppString(TextIds.add_photo)
                            }
                    }

                }
            }
        }

        // -1 is MATCH_PARENT for both width and height. If the type is null, no view is added.
        if (questionView != null) binding.customQuestionContainer.addView(questionView, ViewGroup.LayoutParams(-1, -1))
        startCountdown(customQuestion)
        setupButtonListeners()
    }

    /**
     * progress is the current page and total is the last page index, as given by the host's pair.
     * A total of 0 means a single page, progress 0 the first page and progress == total the last
     * page. Each case sets Next, Previous and Confirm for the shown question.
     */
    fun updateNavigationButtons(progress: Int, total: Int) {
        when {
            total == 0 -> {
                val requiresUpload =
                    certificationView?.cqCertificationModel?.file_upload == true

                // A single page with a required file and enabled fields keeps the navigation row
                // visible. Confirm is hidden while the form is showing.
                if (requiresUpload && certificationView?.hasAnyFieldEnabled() == true) {
                    binding.btnConfirm.visibility =
                        if (certificationView?.isFormVisible() == true) View.GONE else View.VISIBLE

                    binding.navigationButtonsLayout.visibility = View.VISIBLE
                } else {
                    if (requiresUpload) {
                        binding.btnConfirm.text =
                            if (binding.btnExtra.text == getString(TextIds.upload_file))
                                getString(TextIds.add_photo)
                            else
                                getString(TextIds.confirm)
                    } else {
                        binding.btnConfirm.text = getString(TextIds.confirm)
                    }

                    // Otherwise the single page hides the navigation row, and Confirm alone
                    // completes it.
                    setPreviousEnabled(false)
                    binding.btnConfirm.visibility = View.VISIBLE
                    binding.navigationButtonsLayout.visibility = View.GONE
                }
            }


            progress == 0 -> {
                val requiresUpload = certificationView?.cqCertificationModel?.file_upload == true

                when {
                    // Certification with upload and visible fields
                    requiresUpload && certificationView?.hasAnyFieldEnabled() == true -> {
                        // True only for selected index values of -2 and below, which hide Confirm.
                        if (getQuestionnaireViewModel().getSelectedIndex() < 0 &&
                            getQuestionnaireViewModel().getSelectedIndex() != -1) {
                            binding.btnConfirm.visibility = View.GONE
                        } else {
                            binding.btnConfirm.text = if (binding.btnExtra.text == getString(TextIds.upload_file)) {
                                getString(TextIds.add_photo)
                            } else {
                                // Besides choosing the Confirm label, this branch renames the
                                // extra button to "replace file".
                                binding.btnExtra.text = getString(TextIds.replace_file)
                                getString(TextIds.confirm)
                            }

                            binding.btnConfirm.visibility =
                                if (certificationView?.isFormVisible() == true) View.GONE else View.VISIBLE
                        }

                        binding.navigationButtonsLayout.visibility = View.VISIBLE
                        // Returns early, so the Next and Previous setup below is skipped for this
                        // case.
                        return
                    }

                    // General CERTIFICATION question setup
                    customQuestion.type == CustomQuestionType.certification -> {
                        if (certificationView?.cqCertificationModel?.file_upload == true) {
                            if (binding.btnConfirm.text == getString(TextIds.confirm)) {
                                binding.btnExtra.text = getString(TextIds.replace_file)
                            } else {
                                binding.btnExtra.text = getString(TextIds.attach_file)
                                binding.btnConfirm.text = getString(TextIds.add_photo)
                            }
                            binding.btnConfirm.visibility = View.VISIBLE
                        } else {
                            binding.btnConfirm.visibility = View.GONE
                        }
                    }
                }

                binding.btnNext.visibility = View.VISIBLE
                binding.btnPrevious.visibility = View.VISIBLE
                setPreviousEnabled(false)
            }


            progress == total -> {
                binding.btnNext.visibility = View.VISIBLE
                binding.btnPrevious.visibility = View.VISIBLE

                // On the last page Next reads Finish, unless a certification upload is still
                // pending.
                binding.btnNext.text = if (certificationView?.cqCertificationModel?.file_upload == true && isCertificationUploadPending()) {
                    getString(TextIds.next)
                } else {
                    getString(TextIds.finish)
                }

                binding.btnNext.isEnabled = true
                binding.btnNext.alpha = resources.getFloatResource(BoolIds.alpha_enabled)
            }

            else -> {
                // A middle page enables both directions.
                setPreviousEnabled(true)
                binding.btnNext.alpha = resources.getFloatResource(BoolIds.alpha_enabled)
                binding.btnNext.isEnabled = true
                binding.btnNext.visibility = View.VISIBLE
                binding.btnPrevious.visibility = View.VISIBLE
            }
        }
    }

    companion object {

        /**
         * Puts the question, the last-question flag, the location and the page type into the
         * arguments bundle. onViewCreated reads question and pageType back through navArgs, which
         * reads the same arguments bundle.
         */
        fun newInstance(
            customQuestion: CustomQuestion,
            isLastQuestion: Boolean,
            selectedLocation: LocationModel?,
            typeId: String,

            ): CustomQuestionnaireFragment {
            return CustomQuestionnaireFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("question", customQuestion)
                    putBoolean("isLastQuestion", isLastQuestion)
                    putParcelable("selectedLocation", selectedLocation)
                    putString("pageType", typeId)
                }
            }
        }
    }
}
