/*
 * Shows one page of the sign-in questionnaire, either a single question or an acknowledgement
 * notice, and records its answer in the activity-scoped SignInSession. onViewCreated reads the
 * navigation arguments and picks a starting answer from the question's default or the visitor
 * record. It then builds one input view that matches page_type and adds it to the container. Every
 * button goes through bindButtons into submitAnswer. submitAnswer reads the answer back from
 * whichever view was built, checks it and stores it under the question identifier, then either
 * tells the parent ParentQuestionnaireHost to move on or, in update mode, submits the whole
 * questionnaire through SignInViewModel. The per-type view fields and `answer` are shared by the
 * rendering and submission paths.
 */
package com.galrelor.wolmobile2.home.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.android.getAppColor
import app.android.getAppString
import app.android.getFloatResource
import app.android.parseDurationMinutes
import app.android.showInputDialog
import app.android.showToastIfEnabled
import app.api.WolApiClient
import app.binding.UriUtils.isValidEmail
import app.binding.UriUtils.isValidPhone
import app.home.sign.AcknowledgementView
import app.home.sign.BasicQuestionTextInputView
import app.home.sign.ExpectedFinishView
import app.home.sign.GroupSelectorView
import app.home.sign.PhotoCaptureView
import app.home.sign.QuestionView
import app.home.sign.WorkspacePickerView
import app.location.AppPreferences
import app.questionnaire.args.BasicQuestionFragmentArgs
import app.questionnaire.args.ItemSelection
import app.questionnaire.args.ParentQuestionnaireHost
import app.resources2.BoolIds
import app.resources2.LayoutIds
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import app.signin.SignInSession
import app.signin.SignInViewModel
import dialogs.LoadingDialog
import com.galrelor.wolmobile2.CameraActivity
import com.galrelor.wolmobile2.databinding.BasicQuestionFragmentBinding
import com.galrelor.wolmobile2.models.AckNoticeResponseModel
import com.galrelor.wolmobile2.models.AcknowledgementNoticeModel
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.BasicQuestionModel.PageType
import com.galrelor.wolmobile2.models.CountryList
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel
import com.galrelor.wolmobile2.models.visitors.VisitorModel
import com.galrelor.wolmobile2.models.workspace.ScheduleIdModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel

class BasicQuestionFragment : ToolbarFragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView.
     */
    private var _binding: BasicQuestionFragmentBinding? = null
    /**
     * Throws if it is read before onCreateView has run.
     */
    private val binding: BasicQuestionFragmentBinding
        get() = _binding!!
    /**
     * Filled from the fragment arguments; newInstance writes the same keys by hand.
     */
    private val args: BasicQuestionFragmentArgs by navArgs()
    /**
     * Copied from args in onViewCreated. Until then it is null, so every page-type check falls to
     * its else branch.
     */
    private var question: BasicQuestionModel? = null
    private val answerViewModel: SignInSession by activityViewModels()
    private val submitViewModel: SignInViewModel by activityViewModels()

    /**
     * Only the view that matches the page type is created; the others stay null. The safe calls in
     * submitAnswer then leave `answer` as it was for those types.
     */
    private var zoneView: GroupSelectorView? = null
    private var optionsView: QuestionView? = null
    private var locationView: WorkspacePickerView? = null
    private var timeView: ExpectedFinishView? = null
    private var phoneView: BasicQuestionTextInputView? = null
    private var imageView: PhotoCaptureView? = null
    /**
     * Working answer for this page. Rendering, selectOption and submitAnswer all write it, and it
     * keeps its value between clicks. When a view yields nothing, an earlier value is reused.
     */
    private var answer: String? = null
    /**
     * Set from the fetchZone callback when the workspace picker finishes loading.
     */
    private var zoneLoaded: Boolean? = null
    private var acknowledgement: AcknowledgementNoticeModel? = null
    /**
     * Each entry is turned into a ScheduleIdModel for fetchZone; while this is null, fetchZone
     * receives a null list.
     */
    private var schedules: Array<ScheduleModel>? = null
    private var zoneId: Int? = null
    private var visitor: VisitorModel? = null
    private var selectedLocation: LocationModel? = null
    /**
     * Starts in sign-in mode and is replaced by args.pageType in onViewCreated. Only the
     * UpdateRequires value makes submitAnswer submit the questionnaire itself.
     */
    private var requiresMode: String = SignInOutQuestionsFragment.PageType.SignInRequires.value

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCameraResult)

    private fun addToContainer(view: View?) {
        binding.container.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Fetches country codes behind a loading dialog and caches them in AppPreferences. The list is
     * handed to the phone input only when it has at least one code.
     */
    private fun loadCountryCodes() {
        LoadingDialog.show(context)
        WolApiClient.instance.getCountryCodes { countryList, error ->
            if (isViewDestroyed()) {
                return@getCountryCodes
            }
            // The result is cached before the error check, so a failed call can cache null, and
            // the next page will fetch again.
            AppPreferences.INSTANCE.setCountryList(countryList as CountryList?)
            LoadingDialog.dismiss()
            if (error == null) {
                val codes = countryList?.country_codes
                if (codes != null && codes.isNotEmpty()) {
                    phoneView?.countryCodeList = countryList
                }
            }
        }
    }

    /**
     * Clears every stored answer before leaving the questionnaire.
     */
    private fun navigateBack() {
        answerViewModel.clear()
        findNavController().navigateUp()
    }

    /**
     * Reads the answer from the view for this page type, checks it, stores it and handles
     * acknowledgement notices. It then decides between staying, advancing, or submitting in update
     * mode.
     */
    private fun submitAnswer() {
        var canContinue = true
        when (question?.page_type) {
            PageType.TimeSelect -> {
                answer = timeView?.finishTime
            }
            PageType.ListSelector -> {
                // An empty custom entry reads as the bare prefix "custom:", so the selected row is
                // used instead. For example, "custom:Lobby" is kept as it is, while a bare
                // "custom:" gives the selected row id.
                answer = if (question?.show_zone_other == true && zoneView?.getCustomZoneStr() != "custom:") {
                    zoneView?.getCustomZoneStr()
                } else {
                    zoneView?.getSelectRowIdStr()
                }

                // Only a numeric zone answer sets zoneId; a custom zone text gives null.
                if (question?.identifier == "zone_id_input") {
                    zoneId = answer?.toIntOrNull()
                }
            }
            PageType.Request -> {
                locationView?.let {
                    val id = it.getSelectedWorkspaceModel()?.id
                    // Only a non-empty workspace id replaces the answer; otherwise the previous
                    // answer stays.
                    if (id?.isNotEmpty() == true) {
                        answer = id
                    }
                }
            }
            PageType.Text -> {
                answer = phoneView?.getQuestionAnswerModel()?.answer

                // Email and phone identifiers use format checks; every other text question only
                // needs something that is not blank.
                val valid = when (question?.identifier) {
                    "email_input" -> {
                        answer != null && answer!!.isValidEmail()
                    }
                    "mobile_input", "phone_input" -> {
                        answer != null && answer!!.isValidPhone()
                    }
                    else -> {
                        !answer.isNullOrBlank()
                    }
                }

                // Only required questions lose an invalid answer. Blanking it also trips the
                // required check below, so navigation stops. An optional question keeps an invalid
                // answer.
                if (question?.required == true && !valid) {
                    answer = null
                    requireContext().showToastIfEnabled(getAppString(TextIds.invalid_answer))
                }
            }

            // The image is saved first, so getImagePath returns the stored file.
            PageType.image -> {
                loadVisitorImage()
                answer = imageView?.getImagePath()
            }

            else -> {
                // Do Nothing
            }
        }

        // if question is required and answer is null then don't continue
        if (args.question?.required == true && answer == null) {
            context?.let {
                it.showToastIfEnabled(getString(TextIds.answer_required))
            }
            canContinue = false
        }

        // The answer is stored even when it is null or when canContinue is false; a question
        // without an identifier stores nothing.
        question?.let {
            it.identifier?.let { identifier ->
                answerViewModel.putBasicAnswer(
                    identifier,
                    answer
                )

                // Finds the index of the group whose selector_list holds a row with the selected
                // id. If no group holds it, the index stays -1. For example, with the id in the
                // second group, ItemSelection(1, id) is stored.
                if (question?.identifier == "id_verification_type_input") {
                    // store the group and id of the selected row
                    val value = zoneView?.getSelectRowIdStr()
                    var groupIndex = -1
                    question?.group_selector_list?.let { groupList ->
                        for ((index, group) in groupList.withIndex()) {
                            val rowList = group.selector_list
                            if (!rowList.isNullOrEmpty()) {
                                if (rowList.any { row -> row.id == value }) {
                                    groupIndex = index
                                    break
                                }
                            }
                        }
                    }

                    // Only all-digit ids are stored as the session selection.
                    if (value != null && TextUtils.isDigitsOnly(value)) {
                        answerViewModel.setSession(ItemSelection(groupIndex, value.toInt()))
                    }
                }
            }
        }

        // check acknowledgement
        acknowledgement?.let {
            // Records a response with no answer for a notice that has not been acknowledged yet.
            if (it.acknowledged == -1) {
                // Acknowledgement not checked yet
                answerViewModel.addAcknowledgement(AckNoticeResponseModel(it.id, null, null))
            }

            // Acknowledgement need user to input something
            if (it.response_acknowledge == true && it.acknowledged == -1) {
                // The dialog writes the input into the last acknowledgement in the list, which is
                // the one just added above, and then advances. Cancel does nothing.
                context?.let { ctx ->
                    ctx.showInputDialog(
                        null,
                        getString(TextIds.acknowledgement_response_message),
                        getString(TextIds.submit),
                        { input: String ->
                            run {
                                answerViewModel.getAcknowledgements()[answerViewModel.getAcknowledgements().size-1]
                                    .acknowledge_response = input

                                // go to next page
                                (parentFragment as? ParentQuestionnaireHost)?.onNextPage()
                            }
                        },
                        getString(TextIds.cancel),
                        {}
                    )
                }
                // Returns whether or not a context exists, so neither the update submit nor the
                // normal advance runs while the dialog decides.
                return
            }
        }


        // In update mode the whole questionnaire is rebuilt from every stored answer and
        // acknowledgement and sent at once.
        val mode = requiresMode
        if (mode == SignInOutQuestionsFragment.PageType.UpdateRequires.value && canContinue) {
            // build questionnaire response
            val response = SignInQuestionnaireResponseModel(
                answerViewModel.getBasicAnswers().values.toList(),
                answerViewModel.getAcknowledgements()
            )

            // nothing to submit
            if (response.questions.isNullOrEmpty() && response.acknowledgement_notices.isNullOrEmpty()) {

                // go to next page
                (parentFragment as? ParentQuestionnaireHost)?.onNextPage()
                // Nothing has been collected, so the page just advances without any network call.
                return
            }

            LoadingDialog.show(context)
            // Submits only when the answer differs from the question's default. A non-null result
            // goes back a page, and a null result clears the session and leaves. An unchanged
            // answer leaves without a call.
            if (question?.answer != answer) {
                // has answer changed
                submitViewModel.submitQuestionnaire(response) { result ->
                    LoadingDialog.dismiss()

                    if (result != null) {
                        goToPrevious()
                    } else {
                        navigateBack()
                    }
                }
            } else {
                LoadingDialog.dismiss()
                navigateBack()
            }
        } else if (canContinue) {
            // go to next page
            (parentFragment as? ParentQuestionnaireHost)?.onNextPage()
        }
    }

    private fun launchCamera() {
        val intent = Intent(requireActivity(), CameraActivity::class.java)
        // The result comes back through cameraLauncher to onCameraResult.
        cameraLauncher.launch(intent)
    }

    /**
     * Creates the photo view on first use, shows the stored image if there is a path and switches
     * the No label to retake. The No button is restyled as plain text.
     */
    private fun showImage(path: String?) {
        if (imageView == null) {
            imageView = PhotoCaptureView(requireContext(), null, 0)
        }

        if (path != null) {
            imageView?.setImage(BitmapFactory.decodeFile(path))
            setYesNoLabels(getAppString(TextIds.take_photo), getAppString(TextIds.retake_photo))
        } else {
            setYesNoLabels(getAppString(TextIds.take_photo), null)
        }

        binding.btnNo.background = null
        binding.btnNo.setTextColor(getAppColor(LayoutIds.button_text))
        addToContainer(imageView)
    }

    private fun goToPrevious() {
        (parentFragment as? ParentQuestionnaireHost)?.onPreviousPage()
    }

    /**
     * Ignores a cancelled capture. On success it shows the file whose path the camera returns
     * under "camera_image_bundle_key" and relabels the buttons for use or retake.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val path = result.data?.getStringExtra("camera_image_bundle_key")
            imageView?.setImage(BitmapFactory.decodeFile(path))


            binding.btnYes.text = getAppString(TextIds.use_photo)
            setYesNoLabels(getAppString(TextIds.use_photo), getAppString(TextIds.retake_photo))
        }
    }

    /**
     * Runs only when the visitor has an id. It saves the image under that id and stores its path
     * as the answer. A missing path on a required question only shows a toast; the null answer
     * check in submitAnswer is what blocks moving on.
     */
    private fun loadVisitorImage() {
        visitor?.id?.let {
            imageView?.saveImage(visitor!!.id!!)
            val path = imageView?.getImagePath()

            if (question?.required == true && path.isNullOrEmpty()) {
                context?.let {
                    it.showToastIfEnabled(getAppString(TextIds.photo_required))
                }
            } else if (path != null) {
                answerViewModel.putBasicAnswer(question?.identifier.toString(), path)
            }
        }
    }

    private fun bindButtons() {
        // Next opens the camera while an image page has no photo. On an options page with no
        // stored answer, it picks the first option if the question is required and the second
        // option if it is not.
        binding.btnNext.setOnClickListener {
            // trying to submit image
            if (PageType.image == question?.page_type && imageView?.getImage() == null) {
                // launch camera form
                launchCamera()
            } else {
                if (PageType.Options == question?.page_type && question?.identifier != null) {
                    answer = answerViewModel.getBasicAnswer(question?.identifier.toString())
                    if (answer.isNullOrBlank()) {
                        if (question?.required == false) {
                            selectOption(false)
                        } else {
                            // No Selected option so we select first option or last option
                            selectOption(true)
                        }
                    }
                }

                submitAnswer()
            }
        }

        binding.btnPrevious.setOnClickListener {
            goToPrevious()
        }

        // Yes picks the first option before submitting; on an image page without a photo it opens
        // the camera instead.
        binding.btnYes.setOnClickListener {
            if (PageType.image == question?.page_type && imageView?.getImage() == null) {
                // launch camera form
                launchCamera()
            } else {
                // programmatically select first option
                if (PageType.Options == question?.page_type) {
                    selectOption(true)
                }

                submitAnswer()
            }
        }

        // No on an image page always opens the camera, which makes it the retake button. Elsewhere
        // it picks the second option.
        binding.btnNo.setOnClickListener {
            if (PageType.image == question?.page_type) {
                // launch camera form
                launchCamera()
            } else {
                // programmatically select last option
                if (PageType.Options == question?.page_type) {
                    selectOption(false)
                }

                submitAnswer()
            }
        }
    }

    /**
     * Yes uses index 0 and needs at least one option; No uses index 1 and needs at least two. For
     * example, with options of ids 5 and 9, Yes gives "5" and No gives "9". With a single option,
     * No leaves the answer unchanged. Callers ignore the return value.
     */
    private fun selectOption(isYes: Boolean): String? {
        // programmatically select first option or last option
        val optionModel = optionsView?.getQuestionOptions()
        val optionList = optionModel?.options

        val (isOption, itemId) = if (isYes) {
            Pair(!(optionList.isNullOrEmpty()), 0)
        } else {
            Pair(!optionList.isNullOrEmpty() && optionList.size > 1, 1)
        }

        if (isOption) {
            var option = optionList?.get(itemId)?.id?.toString()
            if (!option.isNullOrEmpty()) {
                answer = option
            }
        }

        return answer
    }

    /**
     * A null or empty label hides its button; otherwise the button is shown with that text.
     */
    private fun setYesNoLabels(yesText: String?, noText: String?) {
        if (yesText != null && yesText.isNotEmpty()) {
            binding.btnYes.visibility = View.VISIBLE
            binding.btnYes.text = yesText
        } else {
            binding.btnYes.visibility = View.GONE
        }

        if (noText != null && noText.isNotEmpty()) {
            binding.btnNo.visibility = View.VISIBLE
            binding.btnNo.text = noText
        } else {
            binding.btnNo.visibility = View.GONE
        }
    }

    /**
     * Reuses the text view when there is one and refreshes its country list from the cache. A
     * non-blank stored answer is prefilled through a copy of the question. Yes and No are hidden
     * so the navigation buttons drive the page.
     */
    private fun showTextInput(question: BasicQuestionModel, answer: String?) {
        if (phoneView == null) {
            phoneView = BasicQuestionTextInputView(requireContext())
        }

        phoneView?.countryCodeList = AppPreferences.INSTANCE.getCountryList()

        phoneView?.textModel =
            if (answer.isNullOrBlank()) question else question.copy(answer = answer)

        // Add the view to the container
        addToContainer(phoneView)

        setYesNoLabels(null, null)
    }

    /**
     * Page counts come from the parent host. With zero total pages, the page stands alone: the
     * navigation row is hidden, and Confirm is shown unless an unacknowledged notice owns the
     * labels. Page 0 is checked before the last page, so with currentPage 3 of 3 only the third
     * branch renames Next to Finish.
     */
    fun updateNavigationButtons(currentPage: Int, totalPages: Int) {
        // Logic to update button states based on currentPage and totalPages
        if (totalPages == 0) {
            if (acknowledgement?.acknowledged != -1 || acknowledgement == null) {
                setYesNoLabels(getString(TextIds.confirm), null)
            }

            binding.navigationButtonsLayout.visibility = View.GONE
        } else if (currentPage == 0) {
            binding.btnNext.visibility = View.VISIBLE
            binding.btnPrevious.visibility = View.VISIBLE
            binding.btnPrevious.isEnabled = false
            binding.btnPrevious.alpha = resources.getFloatResource(BoolIds.alpha_disabled)
        } else if (currentPage == totalPages) { // Questions are completed
            binding.btnNext.visibility = View.VISIBLE
            binding.btnPrevious.visibility = View.VISIBLE
            binding.btnNext.text = getString(TextIds.finish)
            binding.btnNext.isEnabled = true
            binding.btnNext.alpha = resources.getFloatResource(BoolIds.alpha_enabled)
        } else {
            val fullOpacity = resources.getFloatResource(BoolIds.alpha_enabled)
            binding.btnPrevious.alpha = fullOpacity
            binding.btnNext.alpha = fullOpacity
            binding.btnPrevious.isEnabled = true
            binding.btnNext.isEnabled = true
            binding.btnNext.visibility = View.VISIBLE
            binding.btnPrevious.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = BasicQuestionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Drops the per-type views so a recreated view builds fresh ones instead of reusing ones
     * attached to the old container.
     */
    override fun onDestroyView() {
        zoneView = null
        locationView = null
        imageView = null
        phoneView = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (parentFragment as? ParentQuestionnaireHost)?.currentPage()?.let {
            updateNavigationButtons(it.first, it.second)
        }
        setSkipVisible(this, question?.required == true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        question = args.question

        // Load country codes if not loaded
        if (question?.identifier == "mobile_input" || (question?.identifier == "phone_input" && phoneView?.countryCodeList == null)) {
            if (AppPreferences.INSTANCE.getCountryList() == null) {
                loadCountryCodes()
            } else {
                phoneView?.countryCodeList = AppPreferences.INSTANCE.getCountryList()
            }
        }

        acknowledgement = args.acknowledgment
        selectedLocation = args.selectedLocation
        requiresMode = args.pageType
        visitor = answerViewModel.getVisitor()

        // The notice view is added before any question view, so both can share the container.
        args.acknowledgment?.let {
            val acknowledgementView = AcknowledgementView(requireContext(), null, 0).apply {
                setAcknowledgement(it)
            }

            binding.container.addView(
                acknowledgementView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            // Uses the notice's own button names, falling back to string resources when they are
            // empty. An already answered notice hides both buttons.
            if (it.acknowledged == -1) {
                val acknowledgeName = it.acknowledge_name
                val notAcknowledgeName = it.notacknowledge_name
                setYesNoLabels(
                    if (acknowledgeName.isNullOrEmpty()) getAppString(TextIds.acknowledge) else acknowledgeName,
                    if (notAcknowledgeName.isNullOrEmpty()) getAppString(TextIds.not_acknowledge) else notAcknowledgeName
                )
            } else {
                setYesNoLabels(null, null)
            }

            // Starts the answer from the notice view's acknowledged value.
            answer = acknowledgementView.getAcknowledgement()?.acknowledged?.toString()
        }

        question?.let { basicQuestion ->
            if (basicQuestion.identifier == null) {
                return@let
            }

            // Store the question's default answer
            if (!basicQuestion.answer.isNullOrBlank()) {
                answerViewModel.putBasicAnswer(basicQuestion.identifier, basicQuestion.answer)
            }

            val questionAnswers = answerViewModel.getBasicAnswers().keys

            // The visitor's saved answer is matched through the question identifier against
            // basic_questions ids.
            var visitorAnswer: String? =
                visitor?.basic_questions?.firstOrNull { basicQuestion.identifier == it.id }?.answer

            // The visitor's answer fills in only for questions with nothing stored yet in the
            // session.
            if (visitor != null && !questionAnswers.contains(basicQuestion.identifier)) {
                // The visitor record holds the row title, but the list stores row ids. For
                // example, "Lobby" matching a row with id 4 becomes "4". When no title matches,
                // the title is stored as it is.
                if (basicQuestion.page_type == PageType.ListSelector) {
                    var rowId: String? = null
                    basicQuestion.group_selector_list?.let {
                        for (group in it) {
                            // A list answer is stored as the id of the row whose title matches,
                            // taken from the first matching group.
                            val rowIndex = group.selector_list?.indexOfFirst { row -> row.title == visitorAnswer } ?: -1
                            if (rowIndex != -1) {
                                rowId = group.selector_list?.get(rowIndex)?.id?.toString()
                                break
                            }
                        }
                    }

                    if (rowId != null) {
                        visitorAnswer = rowId
                    }
                } else if (basicQuestion.page_type == PageType.Options) {
                    // Turns the visitor's option text into that option's id and also makes it the
                    // current answer.
                    basicQuestion.question_options?.options?.firstOrNull { visitorAnswer == it.option }?.id?.toString()?.let {
                        visitorAnswer = it
                        answer = it
                    }
                }

                if (!visitorAnswer.isNullOrBlank()) {
                    answerViewModel.putBasicAnswer(
                        basicQuestion.identifier,
                        visitorAnswer
                    )
                }
            }

            // Reads back the final stored value, which is what every page type below renders from.
            visitorAnswer = answerViewModel.getBasicAnswer(basicQuestion.identifier)

            // Render based on page type
            when (basicQuestion.page_type) {
                PageType.TimeSelect -> {
                    timeView = ExpectedFinishView(requireContext(), null, 0).apply {
                        subTitle = basicQuestion.page_subtitle
                    }

                    visitorAnswer?.let {
                        // Answers that contain "hour" or "min" are shown through
                        // parseDurationMinutes; other answers are passed through as stored.
                        val number = it.parseDurationMinutes()
                        if (number != null && it.contains("hour") || it.contains("min")) {
                            timeView?.answer = number.toString()
                        } else {
                            timeView?.answer = it
                        }
                    }

                    setYesNoLabels(null, null)
                    addToContainer(timeView)
                }

                PageType.Options -> {
                    // Yes shows the first option's text, or Confirm. No shows the second option's
                    // text, and is hidden when there is only one option.
                    optionsView = QuestionView(requireContext(), null, 0).apply {
                        setQuestionOptions(basicQuestion.question_options)
                    }

                    basicQuestion.question_options?.options?.let {
                        val yesLabel = if (it.isNotEmpty()) {
                            it.first().option ?: getString(TextIds.confirm)
                        } else {
                            getString(TextIds.confirm)
                        }
                        val noLabel = if (it.isNotEmpty() && it.size > 1) {
                            it[1].option
                        } else {
                            null
                        }

                        setYesNoLabels(yesLabel, noLabel)
                    }
                    addToContainer(optionsView)
                }

                PageType.ListSelector -> {
                    // A stored value with the "custom:" prefix goes into the custom field with the
                    // prefix removed, so "custom:Lobby" shows "Lobby". Any other value is taken as
                    // a row id.
                    zoneView = GroupSelectorView(requireContext(), null, 0).apply {
                        setAnswer(visitorAnswer)
                        setSubTitle(basicQuestion.page_subtitle)
                        setShowZoneOther(basicQuestion.show_zone_other ?: false)
                        setGroupModels(basicQuestion.group_selector_list)
                        visitorAnswer?.let {
                            if (it.isNotEmpty()) {
                                if (it.contains("custom:")) {
                                    setCustomZoneStr(it.substringAfter("custom:"))
                                } else {
                                    setSelectRowIdStr(visitorAnswer)
                                }
                            }
                        }
                    }
                    setYesNoLabels(null, null)
                    addToContainer(zoneView)
                }

                PageType.Request -> {
                    // The picker opens on the location chosen earlier in the flow.
                    locationView = WorkspacePickerView(requireContext(), null, 0).apply {
                        setSelectedLocation(this@BasicQuestionFragment.selectedLocation)
                    }
                    // Convert Array<ScheduleModel> -> ArrayList<ScheduleIdModel>
                    val scheduleArrayList: ArrayList<ScheduleIdModel>? =
                        schedules?.map { ScheduleIdModel(it.id) }?.toCollection(ArrayList())

                    val zoneAnswer = answerViewModel.getBasicAnswer("zone_id_input")
                    // When the stored zone answer is neither all digits nor custom text,
                    // submitAnswer runs right away without showing the picker. A custom zone gives
                    // no zoneId, so no picker is added.
                    if (zoneAnswer != null && !TextUtils.isDigitsOnly(zoneAnswer) && !zoneAnswer.contains("custom:")) {
                        submitAnswer()
                    } else {
                        zoneId = zoneAnswer?.toIntOrNull()

                        zoneId?.let {
                            // The picker is added at once, and the callback runs later. On success
                            // it marks the parent's content as loaded and preselects the workspace
                            // whose id is stored as this question's answer.
                            locationView?.fetchZone(it, scheduleArrayList) { isLoaded ->
                                zoneLoaded = isLoaded as Boolean?
                                if (zoneLoaded == true) {
                                    (parentFragment as? ParentQuestionnaireHost)?.setContentLoaded(true)
                                }

                                visitorAnswer?.let { id ->
                                    locationView?.selectWorkspaceById(id)
                                }
                            }

                            setYesNoLabels(null, null)
                            addToContainer(locationView)
                        }
                    }
                }

                PageType.Text -> {
                    showTextInput(basicQuestion, visitorAnswer)
                }

                PageType.image -> {
                    showImage(visitorAnswer)
                }

                else -> {
                }
            }
        }

        // Bound last, after the page views exist that the listeners read from.
        bindButtons()
    }

    companion object {
        /**
         * Writes the same keys that BasicQuestionFragmentArgs reads, so a fragment made here takes
         * the same path as one opened through navigation.
         */
        fun newInstance(
            question: BasicQuestionModel,
            location: LocationModel?,
            pageType: String,
            acknowledgements: AcknowledgementNoticeModel?
        ): BasicQuestionFragment {
            val args = Bundle().apply {
                putParcelable("question", question)
                putParcelable("selectedLocation", location)
                putString("pageType", pageType)
                putParcelable("acknowledgment", acknowledgements)
            }
            return BasicQuestionFragment().apply {
                arguments = args
            }
        }
    }
}
