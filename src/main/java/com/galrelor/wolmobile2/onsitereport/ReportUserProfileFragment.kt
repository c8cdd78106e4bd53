/*
 * Shows one user's profile reached from the people report. The navigation arguments seed a
 * UserProfileViewModel through a custom factory. The view sets up a recycler view with a
 * VisitorProfileAdapter, then a coroutine collects the view model's ui state while the view is at
 * least started. Loading shows the shared loading dialog; success hides it and hands the profile
 * to the adapter; an error hides it and shows a toast.
 */
package com.galrelor.wolmobile2.onsitereport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.args.ReportUserProfileFragmentArgs
import com.galrelor.wolmobile2.databinding.ReportUserProfileFragmentBinding
import app.android.showToastIfEnabled
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.visitor.profile.VisitorProfileAdapter
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import app.binding.Result
import dialogs.LoadingDialog
import delegates.FragmentViewBindingDelegate
import app.viewmodel.report.UserProfileViewModel
import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.profiles.UserProfileModel

class ReportUserProfileFragment : ToolbarFragment() {

    private val binding by FragmentViewBindingDelegate(ReportUserProfileFragmentBinding::class.java)
    /**
     * Navigation arguments, read lazily from this fragment's arguments bundle; navArgs throws if
     * the fragment has no arguments at first access.
     */
    private val sharedViewModel by navArgs<ReportUserProfileFragmentArgs>()

    /**
     * Created on first access and scoped to this fragment, so the factory runs once per fragment
     * instance and the view model survives configuration changes.
     */
    private val profileViewModel: UserProfileViewModel by viewModels {
        ProfileViewModelFactory(this@ReportUserProfileFragment)
    }
    /**
     * Must be assigned before collectProfileState starts, because success states write into it.
     */
    private lateinit var reportUserProfileAdapter: VisitorProfileAdapter

    // Builds the view model from the navigation arguments of this fragment.
    private class ProfileViewModelFactory(private val fragment: ReportUserProfileFragment) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also lets a request for a supertype through, e.g.
            // ViewModel::class.java, which still yields a UserProfileViewModel.
            if (!modelClass.isAssignableFrom(UserProfileViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            // The arguments go in the order user id, location id, user type, then the value of
            // poepleTypeFilter rather than the filter object itself.
            return UserProfileViewModel(
                fragment.sharedViewModel.userId,
                fragment.sharedViewModel.locationId,
                fragment.sharedViewModel.userType,
                fragment.sharedViewModel.poepleTypeFilter.value
            ) as T
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The toolbar title is set on each view creation, before the root of the binding is
        // returned.
        setToolbarTitle(this, getString(TextIds.page_profile))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null name becomes an empty string before it reaches the adapter.
        reportUserProfileAdapter = VisitorProfileAdapter(sharedViewModel.poepleTypeFilter.name.orEmpty())
        binding.recyclerViewProfile.apply {
            setHasFixedSize(true)
            adapter = reportUserProfileAdapter
        }
        collectProfileState()
    }

    private fun collectProfileState() {
        // Launched in the view lifecycle scope, so collection ends when the view is destroyed.
        // repeatOnLifecycle cancels the block below STARTED and restarts it on each return,
        // re-collecting the current state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels the handling of an older state as soon as a newer one
                // arrives.
                profileViewModel.uiState.collectLatest { uiState ->
                    when (uiState) {
                        is Result.Error -> {
                            LoadingDialog.dismiss()
                            // The error payload is cast to ErrorModel, and any other payload type
                            // throws here. When the fragment is detached, context is null and no
                            // toast is shown.
                            context?.showToastIfEnabled((uiState.data as ErrorModel).message)
                        }

                        Result.Loading -> {
                            //Show progress
                            LoadingDialog.show(context)
                        }

                        is Result.Success -> {
                            LoadingDialog.dismiss()
                            // The success payload must be a UserProfileModel; the adapter receives
                            // it only after the dialog is dismissed.
                            reportUserProfileAdapter.setUserProfile(uiState.data as UserProfileModel)
                        }
                    }
                }
            }
        }
    }
}
