/*
 * Hosts a two-page pager, with the home page at index 0 and the sign page at index 1. It drives a
 * user's sign-in and sign-out through the SignInViewModel it shares with its activity. The sign
 * button starts either flow, and each flow asks the view model what is required; when schedules or
 * questionnaires must be answered, it navigates to those pages. Their results come back as
 * broadcast events to eventReceiver, which pops back here, selects the sign page and finishes the
 * flow. Each server call shows a LoadingDialog that its callback hides, then shows any dialogs
 * carried by the reply.
 */
package com.galrelor.wolmobile2.home.fragment

import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.android.setOnClick
import app.home.sign.DialogStepper
import app.location.AppPreferences
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import app.signin.SignInViewModel
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.HomePageFragmentBinding
import com.galrelor.wolmobile2.models.DialogModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.SignInModel
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel
import com.galrelor.wolmobile2.models.SignOutModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireAnswerListModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog

/**
 * The home screen (start destination of the main graph): the home tab (HomeFragment) and the sign
 * tab (SignFragment) in a pager. It starts a user's sign-in and sign-out, and it is the receiver
 * of the questionnaire and schedule pages' GO_TO_SIGN_IN / GO_TO_SIGN_OUT events, which it sends to
 * the server through the activity-scoped SignInViewModel.
 */
class HomePageFragment : ToolbarFragment() {

    /**
     * selectTab checks view for null before using this, because events can arrive while no view
     * exists.
     */
    private val binding by FragmentViewBindingDelegate(HomePageFragmentBinding::class.java)
    /**
     * Scoped to the activity, so the same instance holds the location, the sign state and
     * signInParameters while the schedule and questionnaire pages are open.
     */
    val viewModel by activityViewModels<SignInViewModel>()

    /** The sign tab, once the pager has made it. */
    val signFragment: SignFragment?
        get() = childFragmentManager.fragments.firstOrNull { it is SignFragment } as SignFragment?

    private val eventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Missing extras become an empty Bundle, so the getters below fall back to their
            // defaults: 0 for sourceNavId and true for isSignInProcess.
            val extras = intent.extras ?: Bundle()
            // A visitor's answers go back to the visitor's screen (VisitorInfoFragment), which signs the visitor.
            if (extras.getInt("sourceNavId") == R.id.visitorInfoFragment) return
            when (intent.action) {
                AnalyticsEvent.GO_TO_SIGN_IN.name -> {
                    returnHome()
                    // A GO_TO_SIGN_IN event with isSignInProcess set to false carries sign-out
                    // answers, so it ends in finishSignOut instead.
                    if (extras.getBoolean("isSignInProcess", true)) {
                        finishSignIn(extras)
                    } else {
                        finishSignOut(extras.getParcelable("customQuestionnaireAnswer"))
                    }
                }
                AnalyticsEvent.GO_TO_SIGN_OUT.name -> {
                    returnHome()
                    finishSignOut(extras.getParcelable("customQuestionnaireAnswer"))
                }
                AnalyticsEvent.NAVIGATE_TO_SIGN_PAGE.name -> selectTab(1)
                AnalyticsEvent.SELECTED_LOCATION.name, AnalyticsEvent.WIDGET_SELECTED_LOCATION.name -> {
                    // The remote flag and the location are updated only when the event carries a
                    // LocationModel; the sign tab is selected either way.
                    extras.getParcelable<LocationModel>("SelectedLocationModel")?.let {
                        viewModel.remoteFlagLiveData.postValue(extras.getBoolean("IsRemoteSign", false))
                        viewModel.updateLocation(it)
                    }
                    selectTab(1)
                }
                // Does nothing if the pager has not yet created the home page.
                AnalyticsEvent.LOCATION_LIST_UPDATE.name ->
                    (childFragmentManager.fragments.firstOrNull { it is HomeFragment } as HomeFragment?)?.refreshLocations()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered while the fragment exists, not only while its view does: the events arrive
        // when the questionnaire pages pop back to this screen.
        for (event in listOf(AnalyticsEvent.GO_TO_SIGN_IN, AnalyticsEvent.GO_TO_SIGN_OUT, AnalyticsEvent.NAVIGATE_TO_SIGN_PAGE,
                AnalyticsEvent.SELECTED_LOCATION, AnalyticsEvent.WIDGET_SELECTED_LOCATION, AnalyticsEvent.LOCATION_LIST_UPDATE)) {
            Analytics.register(context, event, eventReceiver)
        }
    }

    override fun onDestroy() {
        context?.let { Analytics.unregister(it, eventReceiver) }
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.homeModel = viewModel.homeLiveData
        binding.isSignedIn = viewModel.isSignedInLiveData
        binding.isRemoteSignFlag = viewModel.isRemoteLiveData
        binding.selectedLocationModel = viewModel.locationLiveData
        // With viewLifecycleOwner set, the binding observes the LiveData values above, and those
        // updates stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewpagerContainer.adapter = HomePagerAdapter(this)
        binding.pagerDots.setViewPager(binding.viewpagerContainer)

        viewModel.locationLiveData.observe(viewLifecycleOwner) {
            binding.textViewRemoteLocationName.text = it?.name
        }
        viewModel.isSignedInLiveData.observe(viewLifecycleOwner) {
            // A null sign state counts as signed out and shows the sign-in label.
            binding.btnSignLocation.setText(if (it == true) TextIds.signOutButton else TextIds.signInButton)
        }
        binding.btnSignLocation.setOnClick {
            // The branch follows the saved preference, not the isSignedInLiveData value that sets
            // the label.
            if (AppPreferences.INSTANCE.isSignedIn) startSignOut() else startSignIn()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the home data each time the screen resumes, for example after a questionnaire
        // page is popped.
        viewModel.refreshHome()
    }

    fun selectTab(index: Int) {
        // Index 1 is the sign page and 0 is the home page, as in HomePagerAdapter.createFragment.
        if (view != null) binding.viewpagerContainer.currentItem = index
    }

    fun showPage(index: Int) = selectTab(index)

    fun setCurrentPage(index: Int) = selectTab(index)

    /**
     * Asks the server what signing in at the selected location needs. With nothing to answer the
     * view model signs in at once; otherwise the schedules page (when there are schedules to pick)
     * or the questionnaire opens, and its answers come back as GO_TO_SIGN_IN.
     */
    fun startSignIn() {
        // The first callback receives the requirements and the second receives a SignInModel; both
        // hide the dialog before doing anything else.
        LoadingDialog.show(context, true)
        viewModel.signIn({ questionnaire: Any?, customQuestionnaires: Any?, schedules: Any? ->
            LoadingDialog.hide()
            val parameters = viewModel.signInParameters
            // Nothing is navigated when the fragment is detached, when the reply asks for nothing,
            // or when the view model holds no sign-in parameters to pass on.
            if (!isAdded || (questionnaire == null && customQuestionnaires == null && schedules == null) || parameters == null) {
                return@signIn Unit
            }
            // Entries that are not ScheduleModel are dropped, and an empty result opens the
            // questionnaire page instead.
            val schedulesToPick = (schedules as List<*>?)?.filterIsInstance<ScheduleModel>()
            if (!schedulesToPick.isNullOrEmpty()) {
                // The schedules page gets the remote flag as a Boolean, which is true only when
                // remoteFlagLiveData holds true.
                findNavController().navigate(HomeFragmentDirections.actions.actionScheduleSignIn(
                    SignInOutQuestionsFragment.PageType.SignInRequires.value, null, schedulesToPick.toTypedArray(),
                    parameters, viewModel.remoteFlagLiveData.value == true))
            } else {
                findNavController().navigate(HomeFragmentDirections.actions.actionSignInOutQuestions(
                    SignInOutQuestionsFragment.PageType.SignInRequires.value, null, parameters.selectedLocation,
                    null, null, null, parameters, null, R.id.homeFragment, null))
            }
        }, { signIn: Any? ->
            LoadingDialog.hide()
            showDialogs((signIn as SignInModel?)?.dialogs)
        })
    }

    /**
     * Asks the server what signing out of the current location needs: the schedules page when
     * schedules are active there, the sign-out questionnaire when it has one, otherwise the user
     * is signed out at once.
     */
    fun startSignOut() {
        // Prefers the location held by the view model and falls back to the saved user's current
        // location.
        val locationId = viewModel.locationLiveData.value?.id ?: AppPreferences.INSTANCE.savedUser?.current_location?.id
        if (locationId == null) {
            // With no location to ask about, sign-out goes straight to the view model with no
            // answers.
            finishSignOut(null)
            return
        }
        // For example, isRemoteLiveData holding true gives 1, while false or null gives 0; the
        // schedules page later receives remoteFlag == 1 as a Boolean.
        val remoteFlag = if (viewModel.isRemoteLiveData.value == true) 1 else 0
        LoadingDialog.show(context, true)
        viewModel.prepareSignOut(locationId, remoteFlag) { questionnaires: Any?, schedules: Any? ->
            LoadingDialog.hide()
            if (!isAdded) return@prepareSignOut Unit
            val customQuestionnaires = (questionnaires as List<*>?)?.filterIsInstance<CustomQuestionnaireModel>()
            val activeSchedules = (schedules as List<*>?)?.filterIsInstance<ScheduleModel>()
            // Order matters here. Active schedules take priority even when questionnaires exist,
            // and the questionnaires are passed to the schedules page along with them. Only when
            // there are no schedules does a non-empty questionnaire list open the questions page.
            when {
                !activeSchedules.isNullOrEmpty() -> findNavController().navigate(HomeFragmentDirections.actions.actionScheduleSignIn(
                    SignInOutQuestionsFragment.PageType.SignOutSchedules.value, customQuestionnaires?.toTypedArray(),
                    activeSchedules.toTypedArray(), null, remoteFlag == 1))
                !customQuestionnaires.isNullOrEmpty() -> findNavController().navigate(HomeFragmentDirections.actions.actionSignInOutQuestions(
                    SignInOutQuestionsFragment.PageType.SignOutCustomQuestions.value, null, viewModel.locationLiveData.value,
                    null, null, customQuestionnaires.toTypedArray(), null, null, R.id.homeFragment, null))
                else -> finishSignOut(null)
            }
        }
    }

    /** Sends the answers of the sign-in pages (GO_TO_SIGN_IN) to the server. */
    private fun finishSignIn(extras: Bundle) {
        // The schedules may arrive as a parcelable ArrayList or as an array; the array form is
        // filtered down to ScheduleModel, and if neither is present the value is null.
        val schedules = extras.getParcelableArrayList<ScheduleModel>("selectedSchedules")
            ?: extras.getParcelableArray("selectedSchedules")?.filterIsInstance<ScheduleModel>()
        LoadingDialog.show(context, true)
        // Any of the three answers may be null when its extra is missing, and the view model
        // receives them as they are.
        viewModel.confirmSignIn(
            extras.getParcelable<SignInQuestionnaireResponseModel>("signInQuestionnaireResponseModel"),
            extras.getParcelable<CustomQuestionnaireAnswerListModel>("customQuestionnaireAnswer"),
            schedules
        ) { signIn: Any? ->
            LoadingDialog.hide()
            showDialogs((signIn as SignInModel?)?.dialogs)
        }
    }

    private fun finishSignOut(customAnswer: CustomQuestionnaireAnswerListModel?) {
        LoadingDialog.show(context, true)
        // customAnswer is null when no sign-out questionnaire was answered.
        viewModel.signOut(customAnswer) { signOut: Any? ->
            LoadingDialog.hide()
            showDialogs((signOut as SignOutModel?)?.dialogs)
        }
    }

    /** Back to this screen from the pages that sent the event, on the sign tab. */
    private fun returnHome() {
        // findNavController needs the fragment to sit in a navigation host, so a detached fragment
        // returns before calling it.
        if (!isAdded) return
        val navController = findNavController()
        if (navController.currentDestination?.id != R.id.homeFragment) {
            // With inclusive set to false, the pages above this screen are popped but this screen
            // is kept.
            navController.popBackStack(R.id.homeFragment, false)
        }
        selectTab(1)
    }

    private fun showDialogs(dialogs: List<DialogModel>?) {
        val activity = activity
        if (activity != null && !dialogs.isNullOrEmpty()) {
            // The DialogStepper is built from the activity and the list; nothing is shown for a
            // null or empty list.
            DialogStepper(activity, dialogs)
        }
    }

    private class HomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * The pager is fixed at two pages, and createFragment treats any position other than 0 as
         * the sign page.
         */
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment =
            if (position == 0) HomeFragment.newInstance() else SignFragment.create()
    }
}
