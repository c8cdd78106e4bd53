/*
 * Runs the sign-in/sign-out page: a sign button that hands the action to the parent
 * HomePageFragment, a location-follow control, and a list of signed-in items taken from the
 * activity-scoped SignInViewModel. Data binding observes the view model's LiveData, and the list
 * is reloaded on resume and when home data arrives while resumed. A broadcast receiver given to
 * Analytics in onAttach and onDestroy stores a remaining-time string and rebinds every row. Each
 * row's view holder chooses its icon, text and button label by data provider type, and navigates
 * by that same type when its button is tapped.
 */
package com.galrelor.wolmobile2.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.findNavController
import app.api.WolApiClient
import analytics.Analytics
import com.galrelor.wolmobile2.databinding.SignFragmentBinding
import com.galrelor.wolmobile2.models.AcknowledgementNoticeModel
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.ModelHelper
import com.galrelor.wolmobile2.models.SignedInItemDataProviderModel
import com.galrelor.wolmobile2.models.SignedInItemModel
import com.galrelor.wolmobile2.models.SignedInModel
import com.galrelor.wolmobile2.models.workspace.ScheduleNumberModel
import com.galrelor.wolmobile2.services.LocationUpdatesService
import app.location.AppPreferences
import app.location.LocationHelper
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog
import app.resources2.IconIds
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.resources2.StringIds
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import app.android.BindingAdapter
import app.android.BaseNoticeAdapter
import app.android.fromHtmlText
import app.android.getAppString
import app.android.setOnClick
import app.android.showAlertDialog
import app.android.showToastIfEnabled
import app.signin.SignInViewModel

class SignFragment : ToolbarFragment() {

    private val bindingDelegate = FragmentViewBindingDelegate(SignFragmentBinding::class.java)
    private val binding: SignFragmentBinding by bindingDelegate
    /**
     * activityViewModels shares one SignInViewModel with the other fragments of the host activity,
     * so the sign state and location seen here match theirs.
     */
    private val viewModel: SignInViewModel by activityViewModels()
    /**
     * Created once per fragment instance, so it outlives view recreation and is attached to the
     * new RecyclerView in each onViewCreated.
     */
    private val adapter: SignedInItemAdapter = SignedInItemAdapter()

    /**
     * Written by expectedTimeReceiver; when non-empty it replaces the time computed from the
     * answer minutes in the time-select row.
     */
    var expectedTimeLeft: String? = null

    /**
     * Registered here and unregistered in onDestroy, so the receiver spans the whole fragment
     * life, including periods with no view.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Analytics.register(context, Analytics.AnalyticsEvent.EXPECTED_TIME_COUNT_DOWN, expectedTimeReceiver)
    }

    /**
     * Binding fields receive LiveData objects rather than values; with viewLifecycleOwner as owner
     * the layout follows them only while the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.homeModel = viewModel.homeLiveData
        binding.signedIn = viewModel.signedInLiveData
        binding.isSignedInAsRemote = viewModel.isRemoteLiveData
        binding.isSignedIn = viewModel.isSignedInLiveData
        binding.lifecycleOwner = viewLifecycleOwner
        binding.selectedLocationModel = viewModel.locationLiveData
        return binding.root
    }

    override fun onDestroy() {
        context?.let { Analytics.unregister(it, expectedTimeReceiver) }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        refreshSignedInItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CONFIRM feedback exists only from API 30 (R), hence the version check. The branch reads
        // the stored sign state at tap time; outside a HomePageFragment parent the tap does
        // nothing.
        binding.btnSign.setOnClick {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            }
            val signParentFrm = parentFragment as? HomePageFragment
            if (AppPreferences.INSTANCE.isSignedIn) {
                signParentFrm?.startSignOut()
            } else {
                signParentFrm?.startSignIn()
            }
        }
        // Returns to the parent pager's first page; like the sign button, it is a no-op with any
        // other parent.
        binding.btnBackHome.setOnClickListener {
            val parent = parentFragment as? HomePageFragment
            parent?.showPage(0)
        }
        binding.signOutTopLayout.btnLocationFollow.setOnClickListener { showSignDialog() }
        // Null home data is ignored; a non-null value refreshes only while resumed, because
        // onResume refreshes anyway.
        viewModel.homeLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                refreshIfResumed()
            }
        }
        // Row changes never resize the RecyclerView itself, so it can skip relayout of its own
        // bounds.
        binding.signOutTopLayout.recyclerViewSignedInItems.setHasFixedSize(true)
        binding.signOutTopLayout.recyclerViewSignedInItems.adapter = adapter
    }

    private fun refreshIfResumed() {
        if (isResumed) {
            refreshSignedInItems()
        }
    }

    /**
     * When either follow mode is already on, the tap just toggles without a prompt. Otherwise the
     * dialog's positive path only requests a location and sends it with updateGps, while the
     * negative path calls toggleSignStatus.
     */
    private fun showSignDialog() {
        if (AppPreferences.INSTANCE.isAutoFollow || AppPreferences.INSTANCE.isManualFollow) {
            toggleSignStatus()
        } else {
            // The organisation name falls back to "your employer" when no saved user or
            // organisation exists.
            context?.showAlertDialog(message = getString(TextIds.signOutPrompt, AppPreferences.INSTANCE.savedUser?.organisation?.name ?: "your employer"),
                    positiveButton = getAppString(TextIds.signButton),
                    positiveCallback = {
                        LoadingDialog.show(context, true)
                        LocationHelper.requestLocation(requireContext()) { location ->
                            if (location == null) {
                                // The loading dialog shown by the positive callback is hidden
                                // before returning, so a missing location does not leave it open.
                                LoadingDialog.hide()
                                context?.showToastIfEnabled(getAppString(TextIds.locationDisabledMessage))
                                return@requestLocation
                            }
                            // Hides the loading dialog on success and failure alike; only a
                            // non-null error shows the organisation error toast.
                            WolApiClient.instance.updateGps { error ->
                                LoadingDialog.hide()
                                if (error != null) {
                                    context?.showToastIfEnabled(getString(TextIds.organisationErrorMessage, AppPreferences.INSTANCE.savedUser?.organisation?.name
                                            ?: "your employer"))
                                }
                            }
                        }
                    },
                    negativeButton = getAppString(TextIds.cancelButton),
                    negativeCallback = {
                        toggleSignStatus()
                    })
        }
    }

    /**
     * Stops when location services are off, hiding any loading dialog still shown. Otherwise the
     * manual follow flag is flipped before the service is started or stopped, and invalidateAll
     * rebinds the layout so it shows the new state.
     */
    private fun toggleSignStatus() {
        if (!LocationHelper.isLocationServiceEnabled(requireContext())) {
            LoadingDialog.hide()
            context?.showToastIfEnabled(getAppString(TextIds.locationDisabledMessage))
            return
        }
        AppPreferences.INSTANCE.isManualFollow = !AppPreferences.INSTANCE.isManualFollow
        LocationUpdatesService.startOrStopService()
        binding.invalidateAll()
    }

    /**
     * Does nothing before STARTED or while signed out, so a signed-out page keeps whatever rows it
     * last had.
     */
    fun refreshSignedInItems() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (AppPreferences.INSTANCE.isSignedIn) {
                // A null model clears the list, since setItems receives null.
                val signedInValue = viewModel.signedInLiveData.value as SignedInModel?
                val finishedItems = signedInValue?.signed_in_items?.toMutableList()
                adapter.setItems(finishedItems)
                // setItems sends no change notification, so this forces a full rebind, which also
                // draws a changed countdown or question answer.
                adapter.notifyDataSetChanged()
            }
        }
    }

    // Receives the remaining expected time and redraws the signed-in items
    private val expectedTimeReceiver = object : BroadcastReceiver() {
        // A null intent or a missing extra sets the value to null, which sends the time row back
        // to the answer-based text.
        override fun onReceive(context: Context, intent: Intent?) {
            expectedTimeLeft = intent?.getStringExtra("ExpectedTimeLeft")
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Creates a fragment with no arguments.
     */
    companion object Factory {
        fun create() = SignFragment()
    }

    /**
     * Inner class so that binding can read expectedTimeLeft and the fragment's view model.
     */
    inner class SignedInItemViewHolder(binding: ViewDataBinding, listener: ((Any?) -> Any?)?) : BindingAdapter.BaseBindingViewHolder(binding, listener) {
        override fun bind(data: Any) {
            super.bind(data)
            // Holders are recycled, so icon, title and button are reset first; a row with no data
            // provider or an unmatched type keeps these placeholders.
            val signedInImage = itemView.findViewById<ImageView>(ResourceIdsPrimary.imageViewItemIcon)
            signedInImage.setImageDrawable(null)
            val titleTextView = itemView.findViewById<TextView>(ResourceIdsPrimary.textViewItemName)
            titleTextView.text = getAppString(TextIds.placeholderText)
            val signedInButton = itemView.findViewById<Button>(ResourceIdsPrimary.buttonItemBtnName)
            signedInButton.text = getAppString(TextIds.placeholderText)
            val signedInItem = data as SignedInItemModel
            signedInItem.data_provider?.let { dataProvider ->
                if (dataProvider.type == SignedInItemDataProviderModel.Type.Questions) {
                    val data = ModelHelper.INSTANCE.turnToQuestions(dataProvider.data)
                    bindQuestions(data, signedInImage, titleTextView, signedInButton)
                } else if (dataProvider.type == SignedInItemDataProviderModel.Type.AcknowledgementNotices) {
                    val data = ModelHelper.INSTANCE.turnToAcknowledgements(dataProvider.data)
                    bindAcknowledgements(data, signedInImage, titleTextView, signedInButton)
                } else if (dataProvider.type == SignedInItemDataProviderModel.Type.Schedules) {
                    val data = ModelHelper.INSTANCE.turnToSchedules(dataProvider.data)
                    bindSchedules(data, signedInImage, titleTextView, signedInButton)
                }
            }
            // Set again on every bind so the listener captures the item now shown rather than the
            // one from an earlier bind.
            itemView.findViewById<Button>(ResourceIdsPrimary.buttonItemBtnName).setOnClickListener { onItemClicked(signedInItem, this, this@SignFragment, it) }
        }

        /**
         * The count is the list size, with null counting as 0. Only counts above 1 use the plural
         * text: 0 and 1 both take the singular, and 3 gives "<b>3</b>" before the plural string.
         */
        private fun bindAcknowledgements(data: List<AcknowledgementNoticeModel>?, signedInImage: ImageView, titleTextView: TextView, signedInButton: Button) {
            signedInImage.setImageResource(StringIds.acknowledgementIcon)

            val count = data?.size ?: 0
            val resString = if (count > 1) TextIds.acknowledgmentsPlural else TextIds.acknowledgmentSingular
            val acknowledgmentText = titleTextView.context.getString(resString)

            titleTextView.text = "<b>$count</b> $acknowledgmentText".fromHtmlText()
            signedInButton.text = signedInButton.context.getString(TextIds.acknowledgeButton)
        }

        /**
         * The count is the first schedule's total, not the list size; null total counts as 0. An
         * empty or null list leaves the placeholder texts from bind, though the schedule icon is
         * still set.
         */
        private fun bindSchedules(schedules: List<ScheduleNumberModel>?, signedInImage: ImageView, titleTextView: TextView, signedInButton: Button) {
            signedInImage.setImageResource(IconIds.scheduleIcon)
            schedules?.let {
                if (it.isNotEmpty()) {
                    val count = it[0].total ?: 0
                    val resString = if (count > 1) TextIds.workspacesPlural else TextIds.workspaceSingular
                    val acknowledgmentText = titleTextView.context.getString(resString)

                    titleTextView.text = HtmlCompat.fromHtml("<b>$count</b> $acknowledgmentText", 0)
                    signedInButton.text = signedInButton.context.getString(TextIds.viewButton)
                }
            }
        }

        /**
         * Every question is checked in order, so when several match, the last one writes the final
         * icon and text. For a time answer of "135", hour is 2 and minute 15, giving "2h 15m"; a
         * non-numeric answer gives an empty bold part.
         */
        private fun bindQuestions(questions: List<BasicQuestionModel>?, signedInImage: ImageView, titleTextView: TextView, signedInButton: Button) {
            questions?.forEach { question ->
                if (question.page_type == BasicQuestionModel.PageType.TimeSelect) {
                    signedInImage.setImageResource(StringIds.timeIcon)
                    val minutes = question.answer?.toIntOrNull()
                    var hourText = ""
                    if (minutes != null) {
                        val hour = minutes / 60
                        val minute = minutes % 60
                        hourText = "${hour}h ${minute}m"
                    }
                    if (!expectedTimeLeft.isNullOrEmpty()) {
                        hourText = expectedTimeLeft!!
                    }
                    val expectedTimeLabel = titleTextView.context.getString(TextIds.expectedTimeLabel)
                    titleTextView.text = HtmlCompat.fromHtml("<b>$hourText</b> $expectedTimeLabel", 0)
                    signedInButton.text = signedInButton.context.getString(TextIds.updateButton)
                } else if (question.identifier == "zone_id_input") {
                    signedInImage.setImageResource(StringIds.zoneIcon)
                    val zoneLabel = titleTextView.context.getString(TextIds.zoneLabel)
                    titleTextView.text = HtmlCompat.fromHtml("$zoneLabel: <b>${findSelectedTitle(question)}</b>", 0)
                    signedInButton.text = signedInButton.context.getString(TextIds.updateButton)
                }
            }
        }

        /**
         * Takes the fragment to read the currently selected location as a navigation argument.
         * Question and acknowledgement items open the same questions screen in UpdateRequires
         * mode, differing only in which array is filled; a null type does nothing.
         */
        private fun onItemClicked(signedInItemValue: SignedInItemModel, signedInItemViewHolder: SignedInItemViewHolder, homeFragment: SignFragment, view: View) {
            signedInItemValue.data_provider?.let {
                when (it.type) {
                    SignedInItemDataProviderModel.Type.Questions -> {
                        val questions = ModelHelper.INSTANCE.turnToQuestions(it.data)
                        signedInItemViewHolder.itemView.findNavController().navigate(
                                HomeFragmentDirections.actions.actionSignInOutQuestions(
                                        SignInOutQuestionsFragment.PageType.UpdateRequires.value, null,
                                        selectedLocation = homeFragment.viewModel.locationLiveData.value,
                                        questions = questions?.toTypedArray(), null, null, null, null, 0, null
                                ))
                    }
                    SignedInItemDataProviderModel.Type.AcknowledgementNotices -> {
                        val acknowledges = ModelHelper.INSTANCE.turnToAcknowledgements(it.data)
                        signedInItemViewHolder.itemView.findNavController().navigate(
                                HomeFragmentDirections.actions.actionSignInOutQuestions(
                                        SignInOutQuestionsFragment.PageType.UpdateRequires.value, null,
                                        selectedLocation = homeFragment.viewModel.locationLiveData.value, null,
                                        acknowledgements = acknowledges?.toTypedArray(), null, null, null, 0, null
                                ))
                    }
                    SignedInItemDataProviderModel.Type.Schedules -> {
                        // Schedules open the schedule details with no schedules, dates or location,
                        // marked as opened from the signed-in page.
                        signedInItemViewHolder.itemView.findNavController().navigate(
                                HomeFragmentDirections.actions.actionScheduleDetails(
                                        null, null, null, true, false
                                ))
                    }
                    null -> {}
                }
            }
        }

        /**
         * Searches every group's selectors and returns the title of the first whose id equals the
         * answer, even if that title is null. With no match, or no groups, the answer itself is
         * returned.
         */
        private fun findSelectedTitle(question: BasicQuestionModel): String? {
            question.group_selector_list?.forEach { groupSelector ->
                groupSelector.selector_list?.forEach { selector ->
                    if (selector.id == question.answer) {
                        return selector.title
                    }
                }
            }
            return question.answer
        }
    }

    /**
     * Inner so its view holders can reach the fragment; rows are inflated from the signed-in item
     * layout and built by createViewHolder.
     */
    inner class SignedInItemAdapter :
            BaseNoticeAdapter(ResourceIds.signedInItemLayout) {
        override fun createViewHolder(binding: ViewDataBinding, listener: ((Any?) -> Any?)?) = SignedInItemViewHolder(binding, listener)
    }
}
