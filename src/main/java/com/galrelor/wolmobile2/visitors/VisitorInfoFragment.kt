/*
 * Shows one visitor's details fetched from the API and drives signing that visitor in or out at
 * the location given in the navigation arguments. A tap on the button calls prepare. It resets
 * SignInViewModel, hands it the visitor and location, records in pending which answer is awaited,
 * and then asks for the sign-in or sign-out questionnaires. The LiveData observers act only on the
 * state that matches pending: they open the questions screen, start the final call, or show its
 * result. Answers from the questions screen come back as broadcasts that start the sign-in or
 * sign-out call. After sign-in the returned visitor is shown; after sign-out the visitor is
 * fetched again.
 */
package com.galrelor.wolmobile2.visitors

import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.android.getAppColor
import app.android.setOnClick
import app.android.showToastIfEnabled
import app.api.WolApiClient
import app.binding.Result
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import app.visitor.SignInViewModel
import app.visitor.VisitorInfoAdapter
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.VisitorInfoFragmentBinding
import com.galrelor.wolmobile2.home.fragment.SignInOutQuestionsFragment.PageType
import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireModel
import com.galrelor.wolmobile2.models.visitors.VisitorModel
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog

/**
 * One visitor (/visitorinfo) with VisitorInfoAdapter, and signing the visitor in or out through
 * app.visitor.SignInViewModel. When the visitor has questionnaires to answer, the questions screen
 * is opened with this screen as its source; it hands the answers back by GO_TO_SIGN_IN /
 * GO_TO_SIGN_OUT with sourceNavId set to this destination.
 */
class VisitorInfoFragment : ToolbarFragment() {

    /**
     * QUESTIONS and SIGN_OUT_QUESTIONS wait for questionnaires to load; SIGN_IN and SIGN_OUT wait
     * for the server's reply to the final call.
     */
    private enum class Pending { QUESTIONS, SIGN_IN, SIGN_OUT_QUESTIONS, SIGN_OUT }

    private val binding by FragmentViewBindingDelegate(VisitorInfoFragmentBinding::class.java)
    private val args by navArgs<VisitorInfoFragmentArgs>()
    private val signInViewModel: SignInViewModel by viewModels()
    private val adapter = VisitorInfoAdapter()
    /**
     * The visitor last loaded or returned by sign-in. It stays null until the first load, and
     * until then the button is hidden.
     */
    private var visitor: VisitorModel? = null

    /**
     * The answer this screen waits for. The view model keeps its last values, which are handed
     * again to the observers of a new view; only the awaited one is acted on.
     */
    private var pending: Pending? = null

    /**
     * Broadcasts whose sourceNavId names another destination are dropped, so questions answered
     * for another screen never sign anyone in or out here.
     */
    private val eventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras ?: return
            if (extras.getInt("sourceNavId") != R.id.visitorInfoFragment) return
            LoadingDialog.show(this@VisitorInfoFragment.context)
            // Only GO_TO_SIGN_IN with isSignInProcess true signs in, and a missing extra counts as
            // true. GO_TO_SIGN_OUT, or GO_TO_SIGN_IN with isSignInProcess false, signs out with
            // the custom answers.
            if (intent.action == AnalyticsEvent.GO_TO_SIGN_IN.name && extras.getBoolean("isSignInProcess", true)) {
                pending = Pending.SIGN_IN
                signInViewModel.signIn(extras.getParcelable("signInQuestionnaireResponseModel"), extras.getParcelable("customQuestionnaireAnswer"))
            } else {
                pending = Pending.SIGN_OUT
                signInViewModel.signOut(extras.getParcelable("customQuestionnaireAnswer"))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered while the fragment exists: the answers arrive while the questions screen is
        // shown, before it pops back here.
        Analytics.register(context, AnalyticsEvent.GO_TO_SIGN_IN, eventReceiver)
        Analytics.register(context, AnalyticsEvent.GO_TO_SIGN_OUT, eventReceiver)
    }

    /**
     * Paired with the registration in onAttach, so the receiver survives re-creation of the view
     * but not the fragment.
     */
    override fun onDestroy() {
        context?.let { Analytics.unregister(it, eventReceiver) }
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the name from the arguments, or the generic visitor text when no basic visitor was
        // passed.
        setToolbarTitle(this, args.visitorBasic?.name ?: getString(TextIds.visitor))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewVisitorInfo.adapter = adapter
        binding.layoutMissingInfo.root.visibility = View.GONE
        binding.btnSignInOut.visibility = View.GONE
        // The action follows the visitor as last shown: a signed-in visitor is signed out, and
        // anyone else, including a null visitor, is signed in.
        binding.btnSignInOut.setOnClick { if (isSignedIn(visitor)) startSignOut() else startSignIn() }
        observeSignIn()
        loadVisitor()
    }

    private fun loadVisitor() {
        // Without a visitor id nothing is fetched and the button stays hidden.
        val visitorId = args.visitorBasic?.id ?: return
        LoadingDialog.show(context)
        WolApiClient.instance.getVisitorInfo(args.locationId, visitorId) { data, error ->
            LoadingDialog.dismiss()
            // The reply can arrive after the view is gone, and then the views it would update no
            // longer exist, so it is dropped once the dialog is closed.
            if (isViewDestroyed) return@getVisitorInfo
            // An error shows a toast; null data changes nothing.
            if (error != null) context?.showToastIfEnabled(error.message) else (data as VisitorModel?)?.let { showVisitor(it) }
        }
    }

    /**
     * Example: signed_in 1 with signed_out 0 or null is signed in, while signed_in 1 with
     * signed_out 1 counts as signed out.
     */
    private fun isSignedIn(model: VisitorModel?) = model?.signed_in == 1 && model.signed_out != 1

    private fun showVisitor(model: VisitorModel) {
        visitor = model
        adapter.bindVisitor(model)
        binding.btnSignInOut.visibility = View.VISIBLE
        binding.btnSignInOut.setText(if (isSignedIn(model)) TextIds.SIGN_OUT else TextIds.SIGN_IN)
        // The location asks visitors to complete a questionnaire when pre-registered (vprcq).
        val missing = args.vprcqEnabled && model.vprcq_cq_completed != 1
        // Example: vprcqEnabled true with vprcq_cq_completed 0 shows the banner; vprcqEnabled
        // false hides it whatever the visitor's state.
        binding.layoutMissingInfo.root.visibility = if (missing) View.VISIBLE else View.GONE
        binding.title = getString(R.string.visitorMissingInfo)
        binding.color = getAppColor(R.color.status_cq_pending)
    }

    /** The view model's state is cleared, then given this visitor at this screen's location. */
    private fun prepare(next: Pending) {
        // Clearing the view model first keeps values left from an earlier flow from being read as
        // this flow's answer.
        signInViewModel.reset()
        signInViewModel.visitor = visitor
        signInViewModel.currentLocation.value = LocationModel(id = args.locationId, name = args.locationName)
        pending = next
        LoadingDialog.show(context)
    }

    private fun startSignIn() {
        prepare(Pending.QUESTIONS)
        signInViewModel.loadSignInQuestionnaires()
    }

    private fun startSignOut() {
        prepare(Pending.SIGN_OUT_QUESTIONS)
        signInViewModel.loadCustomQuestionnaires()
    }

    private fun openQuestions(pageType: PageType, questions: Pair<com.galrelor.wolmobile2.models.SignInQuestionnaireModel?, List<CustomQuestionnaireModel>?>) {
        // R.id.visitorInfoFragment goes as the source id, so the answers broadcast back pass the
        // check in eventReceiver. The questions and notices come from the pair's first value and
        // the custom questionnaires from its second, each as an array or null.
        findNavController().navigate(
            VisitorDirections.actionSignInOutQuestions(
                pageType.value,
                null,
                signInViewModel.currentLocation.value,
                questions.first?.questions?.toTypedArray(),
                questions.first?.acknowledgement_notices?.toTypedArray(),
                questions.second?.toTypedArray(),
                null,
                null,
                R.id.visitorInfoFragment,
                visitor
            )
        )
    }

    private fun observeSignIn() {
        // The observers are bound to viewLifecycleOwner, so each new view registers them again and
        // receives the stored last values. The pending checks make these values no-ops unless that
        // step is awaited.
        signInViewModel.questionsState.observe(viewLifecycleOwner) { state ->
            if (pending != Pending.QUESTIONS || state == null) return@observe
            pending = null
            LoadingDialog.dismiss()
            // With neither a sign-in questionnaire nor custom questionnaires, pending is cleared,
            // the dialog closes and nothing opens.
            if (state.first != null || state.second != null) openQuestions(PageType.SignInRequires, state)
        }
        signInViewModel.questionnairesState.observe(viewLifecycleOwner) { state ->
            if (pending != Pending.SIGN_OUT_QUESTIONS || state is Result.Loading) return@observe
            // pending moves to SIGN_OUT and the dialog stays up until signOutState answers.
            if (state is Result.Success && (state.data as List<*>).isEmpty()) {
                // Nothing to answer on the way out: the visitor is signed out at once.
                pending = Pending.SIGN_OUT
                signInViewModel.signOut(null)
                return@observe
            }
            pending = null
            LoadingDialog.dismiss()
            if (state is Result.Success) {
                @Suppress("UNCHECKED_CAST")
                openQuestions(PageType.SignOutCustomQuestions, Pair(null, state.data as List<CustomQuestionnaireModel>))
            } else {
                // Any state that is neither Loading nor Success is taken as an Error carrying an
                // ErrorModel.
                context?.showToastIfEnabled(((state as Result.Error).data as ErrorModel).message)
            }
        }
        signInViewModel.signInState.observe(viewLifecycleOwner) { state ->
            if (pending !in setOf(Pending.QUESTIONS, Pending.SIGN_IN) || state == null) return@observe
            pending = null
            LoadingDialog.dismiss()
            state.second?.let { context?.showToastIfEnabled(it.message) }
            state.first?.let { showVisitor(it) }
        }
        signInViewModel.signOutState.observe(viewLifecycleOwner) { state ->
            if (pending != Pending.SIGN_OUT || state == null) return@observe
            pending = null
            LoadingDialog.dismiss()
            state.second?.let { context?.showToastIfEnabled(it.message) }
            // The visitor is fetched again, not taken from the reply, so the screen shows the
            // server's state.
            loadVisitor()
        }
    }
}
