/*
 * Runs a paged sign-in or sign-out questionnaire in a ViewPager2, with basic questions first, then
 * every custom question flattened out of the questionnaires, then acknowledgement notices, each on
 * its own page fragment. The navigation arguments, or the sign-in parameters when they are
 * present, seed the activity-scoped SignInSession, which holds the answer maps. One mutable list
 * is shared with the pager adapter and edited in place as answers change: the children of chosen
 * options are inserted, and the workspace question is added or dropped after the zone question.
 * Swiping is off, so pages move only through the host callbacks (onNextPage, onPreviousPage,
 * onAnswerChanged, onSkipRequested). Moving past the last page gathers the session's answers into
 * response models and clears the session. The answers are then either stored on the auto-sign
 * model, or saved and, after a delay, sent to analytics before the screen pops back.
 */
package com.galrelor.wolmobile2.home.fragment

import analytics.Analytics
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.databinding.SignInOutQuestionsFragmentBinding
import com.galrelor.wolmobile2.helpers.AutoSignManager
import com.galrelor.wolmobile2.models.AckNoticeResponseModel
import com.galrelor.wolmobile2.models.AcknowledgementNoticeModel
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.BasicQuestionResponseModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestion
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionAnswerModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionImageWaiverModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionType
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionWaiverModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireAnswerListModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireAnswersModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import app.android.bitmapToDataUrl
import app.android.questionOptions
import app.android.runDelayed
import app.android.showAlertDialog
import app.android.showToast
import kotlinx.parcelize.Parcelize
import navigation.Navigable
import app.questionnaire.args.ItemSelection
import app.questionnaire.args.ParentQuestionnaireHost
import app.resources2.ResourceIdsPrimary
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import app.signin.SignInSession
import delegates.FragmentViewBindingDelegate

class SignInOutQuestionsFragment : ToolbarFragment(), ParentQuestionnaireHost, Navigable {

    /**
     * The view binding is created through the delegate, and onCreateView returns its root.
     */
    private val binding: SignInOutQuestionsFragmentBinding by FragmentViewBindingDelegate(SignInOutQuestionsFragmentBinding::class.java)
    /**
     * Scoped to the activity, so any other fragment of the same activity that asks for
     * SignInSession through activityViewModels gets this same instance and its answers.
     */
    private val sessionViewModel: SignInSession by activityViewModels()

    /**
     * This is the back-stack destination to return to when the questionnaire ends or is abandoned.
     * When it is null, the code falls back to navigateUp or to the default destination.
     */
    private var sourceNavId: Int? = null
    /**
     * This mirrors the pager's current page and is written only in onPageSelected.
     * syncWorkspaceState, onAnswerChanged and getCurrentPageType all index allQuestions with it.
     */
    private var selectedIndex: Int = 0

    /**
     * This is the same list instance the adapter reads, so every insert or removal here must be
     * followed by the matching adapter notify call.
     */
    private lateinit var allQuestions: MutableList<QuestionItem>

    /**
     * These are the notices shown as pages. They are separate from
     * sessionViewModel.acknowledgements, which holds the responses that get submitted.
     */
    private var acknowledgements: List<AcknowledgementNoticeModel>? = null
    private var autoSignModel: AutoSignModel? = null

    private var selectedLocation: LocationModel? = null
    /**
     * Compared against PageType.value strings. It starts as SignInRequires until the arguments or
     * parameters set it.
     */
    private var pageType: String = PageType.SignInRequires.value

    private lateinit var adapter: QuestionPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are applied first. A non-null signInParameters then overwrites the
        // questionnaires, page type, acknowledgements, questions, location and schedules with its
        // own values.
        if (arguments != null) {
            val args = SignInOutQuestionsFragmentArgs.fromBundle(requireArguments())
            sessionViewModel.questionList = args.questions?.toList().orEmpty()
            acknowledgements = args.acknowledgements?.toList()
            sessionViewModel.questionnaireList =
                args.customQuestionnaires?.toList().orEmpty()
            sessionViewModel.signInParameters = args.parametersForSignProcess
            autoSignModel = args.autoSignModel
            selectedLocation = args.selectedLocation
            pageType = args.pageType
            sessionViewModel.pendingSchedules =
                args.selectedSchedules?.toList()
            sessionViewModel.visitor = args.visitor
            sourceNavId = args.sourceNavId

            sessionViewModel.signInParameters?.let { parameters ->
                sessionViewModel.questionnaireList = parameters.customQuestionnaires.orEmpty()
                pageType = parameters.processPageType.value
                acknowledgements = parameters.acknowledgements
                sessionViewModel.questionList = parameters.questions.orEmpty()
                selectedLocation = parameters.selectedLocation
                sessionViewModel.pendingSchedules = parameters.selectedSchedules
            }
        }

        // Build the question list from the separate arrays
        allQuestions = buildQuestionItems().toMutableList()

        // The adapter gets allQuestions itself, not a copy, so later in-place edits change what it
        // reports.
        adapter = QuestionPagerAdapter(this, allQuestions)

        // With no questions at all, the auto-sign answer (if any) is cleared and the screen pops
        // straight back.
        if (allQuestions.isEmpty()) {
            // With no pages to show, the stored answer is cleared before updateAutoSign persists
            // the model.
            autoSignModel?.signInQuestionnaireResponseModel = null
            autoSignModel?.let { AutoSignManager.INSTANCE.updateAutoSign(it, false, false) }
            view.findNavController()
                .popBackStack(ResourceIdsPrimary.autoSignDestination, false)

        }

        binding.questionTypeViewPager.adapter = adapter
        // User swiping is off, so the page changes only through setCurrentItem in onNextPage and
        // onPreviousPage.
        binding.questionTypeViewPager.isUserInputEnabled = false

        binding.questionTypeViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The current index is recorded before anything else, because later callbacks rely
                // on selectedIndex matching the page on screen.
                selectedIndex = position
                val updateTitle: String
                when (val item = allQuestions[position]) {
                    is QuestionItem.Basic -> {
                        val q = item.question
                        // setSkipVisible receives the required flag, and a null required counts as
                        // false.
                        setSkipVisible(this@SignInOutQuestionsFragment, q.required ?: false)

                        // The workspace page asks the adapter to rebind its position each time it
                        // becomes current.
                        if (q.identifier == "workspace_id_input") {
                            adapter.notifyItemChanged(position)
                        }
                        // Text pages always use the fallback title. Other pages use page_title, or
                        // an empty string when it is null.
                        updateTitle = if (q.page_type == BasicQuestionModel.PageType.Text) {
                            getString(TextIds.pageTitleFallback)
                        } else {
                            q.page_title ?: ""
                        }
                    }

                    is QuestionItem.Custom -> {
                        val q = item.question
                        // Because && binds tighter than ||, this reads as (waiver with signature
                        // 1) or (image waiver with signature 1). For example, an image waiver with
                        // signature 1 yields true even when compulsory is false.
                        val isSignatureRequired = q.type == CustomQuestionType.waiver &&
                                (q as? CustomQuestionWaiverModel)?.signature == 1 ||
                                q.type == CustomQuestionType.imagewaiver &&
                                (q as? CustomQuestionImageWaiverModel)?.signature == 1

                        // A page counts as required when it is compulsory or when it needs a
                        // signature.
                        setSkipVisible(this@SignInOutQuestionsFragment, q.compulsory == true || isSignatureRequired)
                        updateTitle =
                            getString(TextIds.pageTitleFallback)
                    }

                    is QuestionItem.Acknowledgment -> {
                        // Acknowledgement pages always pass true.
                        setSkipVisible(this@SignInOutQuestionsFragment, true)
                        updateTitle = getString(TextIds.acknowledgmentTitle)
                    }
                }
                setToolbarTitle(this@SignInOutQuestionsFragment, updateTitle)
            }
        })

        // Handle the back button of the device
        (activity as? MainActivity)?.apply {
            // The toolbar's right button (Skip) moves on to the next page, on every kind of page.
            backAction = {
                when (allQuestions[selectedIndex]) {
                    is QuestionItem.Basic,  is QuestionItem.Acknowledgment , is QuestionItem.Custom  -> {
                        // All three page kinds advance, so this action never goes backwards.
                        onNextPage()
                    }

                }
            }
        }
    }

    /**
     * The order is basic, then custom, then acknowledgements, and this order sets each page's
     * index. Each `as` cast throws ClassCastException if a list element has another type.
     */
    private fun buildQuestionItems(): List<QuestionItem> {
        // Every question list element is cast to BasicQuestionModel.
        val basicQuestions = sessionViewModel.questionList.map { QuestionItem.Basic(it as BasicQuestionModel) }

        // Flatten all custom questions from all groups/questionnaires into individual QuestionItem.Custom entries.
        val customItems = sessionViewModel.questionnaireList
            .flatMap { (it as CustomQuestionnaireModel).questions.orEmpty() }
            .map { question -> QuestionItem.Custom(question) }

        // A null acknowledgement list contributes no pages.
        val acknowledgments = acknowledgements?.map { ack ->
            QuestionItem.Acknowledgment(ack)
        }.orEmpty()

        return (basicQuestions + customItems + acknowledgments)
    }

    /**
     * Get option IDs selected by the user's answer, then return the flat list
     * of child questions attached to those options.
     */
    private fun selectedChildQuestions(
        parentQuestion: CustomQuestion,
        answer: CustomQuestionAnswerModel
    ): List<CustomQuestion> {
        // Only direct children of the matched options are returned, not grandchildren. Options are
        // matched to the answer by id. For example, if options 1, 2 and 3 are present and the
        // answer holds ids 1 and 3, the children of options 1 and 3 are returned in option order.
        val options = parentQuestion.questionOptions.orEmpty()
        return options
            .filter { option -> answer.options.any { it.id == option.id } }
            .flatMap { it.child.orEmpty() }
    }

    /**
     * Ids of all child questions of the options of this question, nested ones included.
     */
    private fun CustomQuestion.collectQuestionIds(): List<String> =
        questionOptions.orEmpty().flatMap { option ->
            val children = option.child.orEmpty()
            // A child with a null id is left out, but its own descendants are still collected
            // through the recursion.
            children.mapNotNull { it.id } + children.flatMap { it.collectQuestionIds() }
        }

    /**
     * When a parent custom question's answer changes, swap its children without touching the parent.
     *
     * - Options deselected → their child questions are removed from allQuestions
     * - Options selected   → their child questions are inserted directly after the parent
     */
    override fun onAnswerChanged(
        parentQuestion: CustomQuestion,
        answer: CustomQuestionAnswerModel
    ) {
        // Collect all IDs of descendant questions that may need to be removed.
        // We include nested grandchildren so the entire sub-tree is cleaned up.
        val descendantIds = parentQuestion.collectQuestionIds()

        // Remove old descendants from allQuestions.
        // Iterate in reverse so index shifting doesn't affect removals still to come.
        val removedPositions = mutableListOf<Int>()
        // Only Custom items are removed. Positions are recorded from high to low, so each later
        // notifyItemRemoved still matches the list as it stands after the earlier ones.
        for (i in allQuestions.indices.reversed()) {
            val item = allQuestions[i]
            if (item is QuestionItem.Custom && item.question.id in descendantIds) {
                allQuestions.removeAt(i)
                removedPositions.add(i)
            }
        }
        removedPositions.forEach { adapter.notifyItemRemoved(it) }

        // Insert the new child questions right after the current page.
        val newChildren = selectedChildQuestions(parentQuestion, answer)
        // Children are inserted after selectedIndex, which is taken to be the parent's page. For
        // example, a parent on page 3 with new children A and B puts A at 4 and B at 5, and
        // onNextPage then shows A.
        newChildren.forEachIndexed { index, child ->
            val pos = selectedIndex + 1 + index
            allQuestions.add(pos, QuestionItem.Custom(child))
            adapter.notifyItemInserted(pos)
        }

        // Advance to the next page.
        onNextPage()
    }

    /**
     * Adds or removes the workspace question depending on the zone answer.
     */
    private fun syncWorkspaceState(isSkipped: Boolean) {
        // Does nothing unless the session's question list contains a workspace question at all.
        if (!sessionViewModel.questionList.any { (it as BasicQuestionModel).identifier == "workspace_id_input" }) {
            return
        }
        val zoneAnswer = sessionViewModel.basicAnswers["zone_id_input"]?.answer
        // The workspace page is dropped when the step is skipped, when the zone has no answer, or
        // when the zone answer starts with "custom:". For example, the answer "custom:x" removes
        // the page, and the answer "12" keeps it or adds it.
        if (isSkipped || zoneAnswer == null || zoneAnswer.startsWith("custom:")) {

            // The workspace item is found by identifier. indexOf returns -1 when it is absent, and
            // then nothing is removed.
            val workspaceItem = allQuestions.firstOrNull {
                it is QuestionItem.Basic && it.question.identifier == "workspace_id_input"
            }
            val workspaceIndex = allQuestions.indexOf(workspaceItem)
            if (workspaceIndex >= 0) {
                allQuestions.removeAt(workspaceIndex)
                adapter.notifyItemRemoved(workspaceIndex)
            }

            val identifier = (workspaceItem as? QuestionItem.Basic)?.question?.identifier

            // The stored answer whose identifier matches the workspace question is removed from
            // basicAnswers, so a stale workspace answer is not submitted.
            val zoneId = sessionViewModel.basicAnswers.values.firstOrNull { it.identifier == identifier }
            sessionViewModel.basicAnswers.remove(zoneId?.identifier)

            // The current page is rebound and its title recomputed. Acknowledgement pages take the
            // notice name here, not the acknowledgment title used in onPageSelected.
            adapter.notifyItemChanged(selectedIndex)
            val title = when (val current = allQuestions[selectedIndex]) {
                is QuestionItem.Basic -> current.question.page_title ?: ""
                is QuestionItem.Acknowledgment -> current.question.name ?: ""
                is QuestionItem.Custom -> getString(TextIds.pageTitleFallback)
            }
            setToolbarTitle(this@SignInOutQuestionsFragment, title)
        } else {
            val currentQuestion = when (val current = allQuestions[selectedIndex]) {
                is QuestionItem.Basic -> current.question.identifier.toString()
                is QuestionItem.Acknowledgment -> current.question.id.toString()
                is QuestionItem.Custom -> current.question.id.toString()
            }
            // The workspace page is inserted only while the zone question is the current page and
            // the workspace page is not already in the list.
            val isShowing = currentQuestion == "zone_id_input"

            val hasWorkspaceQuestion = allQuestions.any {
                it is QuestionItem.Basic && it.question.identifier == "workspace_id_input"
            }
            if (!hasWorkspaceQuestion && isShowing) {
                sessionViewModel.questionList
                    .firstOrNull { (it as BasicQuestionModel).identifier == "workspace_id_input" }
                    ?.let { workspaceQuestion ->
                        allQuestions.add(selectedIndex + 1, QuestionItem.Basic(workspaceQuestion as BasicQuestionModel))
                        // Inserting at selectedIndex + 1 makes the workspace page the next page,
                        // so the onNextPage call that runs this lands on it.
                        adapter.notifyItemInserted(selectedIndex + 1)
                    }
            }
        }
    }

    /**
     * A null selection leaves the stored answer unchanged.
     */
    private fun updateIdVerificationType(itemSelection: ItemSelection?) {
        if (itemSelection == null)
            return
        // The ItemSelection indexes the group list and then the selector list. The title found
        // there becomes the answer, or null when the question or a list is missing. An index out
        // of range throws instead of giving null.
        val basic = sessionViewModel.questionList.firstOrNull {
            (it as BasicQuestionModel).identifier == "id_verification_type_input"
        } as BasicQuestionModel?
        val selectedOption =
            basic?.group_selector_list
                ?.get(itemSelection.groupIndex)
                ?.selector_list
                ?.get(itemSelection.selectorIndex)
                ?.title

        // The selected title, or null, is written to the session under the
        // "id_verification_type_input" key.
        sessionViewModel.putBasicAnswer(
            "id_verification_type_input",
            selectedOption
        )
    }

    /**
     * Collect the answers, assemble the response objects, save them,
     * then navigate back.
     */
    private fun submitQuestionnaire() {
        // The ID verification answer is written into basicAnswers first, so it is part of the copy
        // made below.
        updateIdVerificationType(sessionViewModel.session)

        // Basic answers
        val basicAnswer: ArrayList<BasicQuestionResponseModel> = ArrayList()
        basicAnswer.addAll(sessionViewModel.basicAnswers.values.toList())

        // The list is null rather than empty when there are no acknowledgement responses.
        val acknowledgmentAnswers : ArrayList<AckNoticeResponseModel>? =
            sessionViewModel.acknowledgements.takeIf {
                it.isNotEmpty()
            }?.let {
                ArrayList<AckNoticeResponseModel>().apply {
                    addAll(it)
                }
            }

        // Custom question answers
        val customAnswer: ArrayList<CustomQuestionnaireAnswersModel>? = sessionViewModel.customAnswers.values.takeIf {
           it.isNotEmpty()
        }?.let {
            ArrayList<CustomQuestionnaireAnswersModel>().apply {
                for((_, customAnswer) in sessionViewModel.customAnswers){
                    customAnswer.answers?.forEach { answer ->
                        val questionId = answer.question_id
                        val signature = (sessionViewModel.questionnaireCache[questionId] as Bitmap?)
                            ?.bitmapToDataUrl().orEmpty()
                        answer.signature = signature
                    }
                }
                addAll(sessionViewModel.customAnswers.values)
            }
        }

        //Staged answers
        val stagedAnswer: Map<String,String>? = sessionViewModel.stagedAnswers.let { staged ->
            if(staged.isNotEmpty()) LinkedHashMap(staged as Map<String, String>) else null
        }

        // Custom Question Cache
        val customQuestionnaireCache: Map<String, String>? = sessionViewModel.customQuestionCache.let {
            if (it.isNotEmpty()) LinkedHashMap(it as Map<String, String>) else null
        }

        val signInQuestionnaireResponseModel = SignInQuestionnaireResponseModel(
            questions = basicAnswer,
            acknowledgement_notices = acknowledgmentAnswers,
        )
        // The custom response exists only if at least one of its three parts has content.
        // Otherwise it is null.
        val customQuestionnaireResponse = if (customAnswer.isNullOrEmpty() &&
            stagedAnswer.isNullOrEmpty() &&
            customQuestionnaireCache.isNullOrEmpty()
        ) {
            null
        } else {
            CustomQuestionnaireAnswerListModel(
                customAnswer,
                stagedAnswer,
                customQuestionnaireCache
            )
        }
        // The session is cleared here, after every answer, the visitor and the pending schedules
        // have been copied into locals.
        val visitor = sessionViewModel.visitor
        val pendingSchedules = sessionViewModel.pendingSchedules
        // The session is cleared after the visitor and the schedules are read, so both survive in
        // locals.
        sessionViewModel.clear()

        // The auto-sign path runs only when there is no visitor and an auto-sign model exists. It
        // returns early and never reaches the delayed analytics block.
        if (visitor == null) {
            autoSignModel?.also {
                // Each response is rebuilt from its identifier and answer alone. The first
                // workspace answer, if there is one, is dropped from this copy only.
                val trimmed = basicAnswer.mapTo(ArrayList<BasicQuestionResponseModel>()) { response ->
                    BasicQuestionResponseModel(response.identifier,  response.answer)
                }
                trimmed.indexOfFirst {
                    it.identifier == "workspace_id_input"
                }.takeIf { it >= 0 }?.apply {
                    trimmed.removeAt(this)
                }
                it.signInQuestionnaireResponseModel = SignInQuestionnaireResponseModel(
                    questions = trimmed,
                    acknowledgement_notices = acknowledgmentAnswers,
                )
                AutoSignManager.INSTANCE.updateAutoSign(it, false, false)
                activity?.apply{
                    this.showToast(TextIds.savedMessage)
                }
                // isViewDestroyed is checked before each of the two navigation calls, because the
                // view may be gone by the time they run.
                if (isViewDestroyed) {
                    return
                }
                findNavController().popBackStack(ResourceIdsPrimary.autoSignDestination, false)
                if(isViewDestroyed) {
                    return
                }
                findNavController().navigateUp()
                return
            }
            // Without a visitor or an auto-sign model, the questionnaire is saved with the
            // selected location. With a visitor, this step is skipped and the code goes straight
            // to the delayed block.
            AutoSignManager.INSTANCE.saveSignInQuestionnaire(signInQuestionnaireResponseModel, selectedLocation)
        }

        // Analytics and navigation wait 500 ms. The block captures the responses and locals
        // already built, not the cleared session.
        context?.runDelayed(500) {
            val bundle = Bundle()
            sourceNavId?.let { bundle.putInt("sourceNavId", it) }
            // Only the sign-in, sign-out and sign-out custom question page types send an analytics
            // event. UpdateRequires and SignOutSchedules just pop back.
            when(pageType){
                PageType.SignInRequires.value,
                PageType.SignOutRequires.value-> {
                    // isSignInProcess is true only for SignInRequires.
                    bundle.putBoolean("isSignInProcess", pageType == PageType.SignInRequires.value)
                    bundle.putParcelable("signInQuestionnaireResponseModel", signInQuestionnaireResponseModel)
                    bundle.putParcelable("customQuestionnaireAnswer", customQuestionnaireResponse)
                    bundle.putParcelableArrayList("selectedSchedules", (pendingSchedules as List<ScheduleModel>?)?.toCollection(ArrayList()))
                    Analytics.track(Analytics.AnalyticsEvent.GO_TO_SIGN_IN, bundle)
                }
                PageType.SignOutCustomQuestions.value->{
                    bundle.putParcelable("customQuestionnaireAnswer", customQuestionnaireResponse)
                    Analytics.track(Analytics.AnalyticsEvent.GO_TO_SIGN_OUT, bundle)
                }
            }
            if (isViewDestroyed) return@runDelayed
            // popBackStack returns a non-null Boolean, so the fallback to the default destination
            // runs only when sourceNavId is null.
            sourceNavId?.let { findNavController().popBackStack(it, false) } ?: run {
                findNavController().popBackStack(ResourceIdsPrimary.defaultDestination, false)
            }
        }
    }

    private fun showExitConfirmation() {
        context?.let {
            // Confirming clears the session and leaves. Because popBackStack returns a non-null
            // Boolean, navigateUp runs only when there is no sourceNavId. Cancelling does nothing.
            it.showAlertDialog(title = getString(TextIds.exitDialogTitle),
                message = getString(TextIds.exitDialogMessage),
                positiveButton = getString(TextIds.exitDialogConfirm), positiveCallback = {
                    sessionViewModel.clear()
                    sourceNavId?.let { navId ->
                        findNavController().popBackStack(navId, false)
                    } ?: run {
                        findNavController().navigateUp()
                    }
                }, negativeButton = getString(TextIds.exitDialogCancel), negativeCallback = {})
        }
    }

    /**
     * Gets the fragment's own list instance, so its count and ids follow the edits made in
     * onAnswerChanged and syncWorkspaceState.
     */
    inner class QuestionPagerAdapter(
        fragment: Fragment,
        private var items: List<QuestionItem>
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = items.size

        /**
         * The item id is the hash of the identifier or id. containsItem must compute the same key
         * so that FragmentStateAdapter keeps the fragments of pages still present and drops those
         * of removed pages.
         */
        override fun getItemId(position: Int): Long = when (val item = items[position]) {
            is QuestionItem.Basic ->
                item.question.identifier.hashCode().toLong()

            is QuestionItem.Custom ->
                item.question.id.hashCode().toLong()

            is QuestionItem.Acknowledgment -> item.question.id.hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean =
            items.any { item ->
                when (item) {
                    is QuestionItem.Basic -> item.question.identifier.hashCode().toLong()
                    is QuestionItem.Custom -> item.question.id.hashCode().toLong()
                    is QuestionItem.Acknowledgment -> item.question.id.hashCode().toLong()
                } == itemId
            }

        /**
         * isLastQuestion is computed once, from the list size at the time the page fragment is
         * created.
         */
        override fun createFragment(position: Int): Fragment =
            when (val item = items[position]) {
                is QuestionItem.Basic ->
                    BasicQuestionFragment.newInstance(
                        question = item.question,
                        location = selectedLocation,
                        pageType = pageType,
                        null
                    )

                is QuestionItem.Custom ->
                    CustomQuestionnaireFragment.newInstance(
                        customQuestion = item.question,
                        isLastQuestion = position == items.size - 1,
                        selectedLocation = selectedLocation,
                        typeId = pageType
                    )

                is QuestionItem.Acknowledgment -> BasicQuestionFragment().apply {
                    // Acknowledgement pages reuse BasicQuestionFragment with the notice under
                    // "acknowledgment" and an explicit null "question".
                    arguments = Bundle().apply {
                        putParcelable("acknowledgment", item.question)
                        putParcelable("selectedLocation", selectedLocation)
                        putString("pageType", pageType)
                        putParcelable("question", null)
                    }
                }
            }
    }

    /**
     * Returns the current index paired with the last index. For example, page 2 of 5 pages gives
     * (2, 4).
     */
    override fun currentPage(): Pair<Int, Int> =
        binding.questionTypeViewPager.currentItem to (adapter.itemCount - 1)

    override fun onPreviousPage() {
        if (binding.questionTypeViewPager.currentItem > 0) {
            // The session records the index of the page being left, not the page being moved to.
            sessionViewModel.selectedIndex = binding.questionTypeViewPager.currentItem
            binding.questionTypeViewPager.setCurrentItem(binding.questionTypeViewPager.currentItem - 1)
        } else {
            // Going back from the first page abandons the questionnaire, clears the session and
            // pops this screen without a confirmation dialog.
            sessionViewModel.clear()
            findNavController().popBackStack()
        }
    }

    override fun onNextPage() {
        // The workspace page is synced first, so lastIndex already includes any workspace page
        // added or removed. For example, with 3 pages and the zone question last, adding the
        // workspace page lets the pager advance instead of submitting.
        syncWorkspaceState(isSkipped = false)
        if (binding.questionTypeViewPager.currentItem < allQuestions.lastIndex) {
            sessionViewModel.selectedIndex = binding.questionTypeViewPager.currentItem
            binding.questionTypeViewPager.setCurrentItem(binding.questionTypeViewPager.currentItem + 1)
        } else {
            submitQuestionnaire()
        }
    }

    /**
     * Uses the page type for basic questions and the question type for custom ones.
     * Acknowledgements return null.
     */
    override fun getCurrentPageType(): String? =
        when (val current = allQuestions[selectedIndex]) {
            is QuestionItem.Basic -> current.question.page_type?.value
            is QuestionItem.Custom -> current.question.type?.value
            else -> null
        }

    override fun onCancelRequested() {
        showExitConfirmation()
    }

    override fun onSkipRequested(isSkipped: Boolean) {
        // With isSkipped true, the workspace page and its answer are always removed.
        syncWorkspaceState(isSkipped)
    }

    companion object {}

    /**
     * Matched by value against the pageType string taken from the arguments or the sign-in
     * parameters.
     */
    enum class PageType(val value: String) {
        SignInRequires("signInRequires"),
        SignOutRequires("signOutRequires"),
        UpdateRequires("updateRequires"),
        SignOutCustomQuestions("signOutCustomQuestions"),
        SignOutSchedules("signOutSchedules")
    }

    /**
     * Being Parcelable lets these items be put in a Bundle. The when expressions above cover all
     * three subclasses without an else branch.
     */
    sealed class QuestionItem: Parcelable {
        @Parcelize
        data class Basic(val question: BasicQuestionModel) : QuestionItem()
        @Parcelize
        data class Custom(val question: CustomQuestion) : QuestionItem()
        @Parcelize
        data class Acknowledgment(val question: AcknowledgementNoticeModel): QuestionItem()
    }
}
