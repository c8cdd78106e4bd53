/*
 * Shows the people present on site for the location and people-type filters passed in as
 * navigation arguments, and lets the user search that list by text. The view model is built from
 * the same two filters. onViewCreated sets up the adapter, search box and row taps, then starts
 * collecting the view model's uiState. Loading shows a dialog, success fills the list and total
 * count or shows the empty-state views, and error shows a toast. The reports list held by the
 * fragment is the full set, and each search query filters it again.
 */
package com.galrelor.wolmobile2.onsitereport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.android.showToastIfEnabled
import app.args.PeoplePresenceReportsFragmentArgs
import app.binding.Result
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import app.viewmodel.report.PeoplePresenceViewModel
import app.visitor.profile.PeoplePresenceAdapter
import com.galrelor.wolmobile2.databinding.PeoplePresenceReportsFragmentBinding
import com.galrelor.wolmobile2.models.report.ReportPeoplePresenceModel
import com.galrelor.wolmobile2.models.report.ReportPeoplePresenceListModel
import com.galrelor.wolmobile2.models.ErrorModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PeoplePresenceReportsFragment : ToolbarFragment() {
    private val presenceViewModel: PeoplePresenceReportsFragmentArgs by navArgs()
    /**
     * The factory passes both filters from the navigation arguments into the view model
     * constructor, so those arguments must be readable when the view model is first accessed.
     * Asking it for any other class throws.
     */
    private val sharedViewModel: PeoplePresenceViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(PeoplePresenceViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return PeoplePresenceViewModel(presenceViewModel.selectedLocationFilter, presenceViewModel.selectedPeopleTypeFilter) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    private val binding by FragmentViewBindingDelegate(PeoplePresenceReportsFragmentBinding::class.java)

    /**
     * Nullable so onDestroyView can release it along with the view; every use goes through a safe
     * call.
     */
    private var adapter: PeoplePresenceAdapter? = null
    /**
     * Holds the last non-empty report list from the view model, so search filters the whole set
     * rather than whatever the adapter is showing at the moment.
     */
    private val reports = mutableListOf<ReportPeoplePresenceModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setToolbarTitle(this, getString(TextIds.reporting))
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = PeoplePresenceAdapter()
        binding.recyclerViewReportList.apply {
            setHasFixedSize(true)
            adapter = this@PeoplePresenceReportsFragment.adapter
        }
        // The summary label shows the people-type filter name, a dash, then the location filter
        // name.
        binding.tvFilterInfo.text = "${presenceViewModel.selectedPeopleTypeFilter.name} - ${presenceViewModel.selectedLocationFilter.name}"

        observeReports()
        // A tap opens the user profile only when both the row's id and the selected location id
        // are non-null; otherwise it does nothing. Both ids are converted to Int for the
        // navigation action.
        adapter?.onItemClick = {
            val model = it as ReportPeoplePresenceModel
            val userId = model.id
            if (userId != null) {
                val locationId = presenceViewModel.selectedLocationFilter.id
                if (locationId != null) {
                    findNavController().navigate(
                        ReportUserProfileDirections.actionNavPeoplePresenceReportsToReportUserProfile(
                            userId = userId.toInt(),
                            locationId = locationId.toInt(),
                            userType = model.user_type,
                            poepleTypeFilter = presenceViewModel.selectedPeopleTypeFilter,
                        )
                    )
                }
            }
        }

        binding.searchViewReports.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Returning true marks the change as handled. An empty or cleared query restores the
            // full stored list, and any other text replaces the adapter contents with the filtered
            // matches.
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.isNullOrEmpty()) {
                    adapter?.submitList(reports)
                } else {
                    adapter?.submitList(filterByQuery(reports, newText))
                }
                return true
            }
        })

    }

    private fun observeReports() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when it
            // returns. collectLatest cancels handling of an older state once a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                sharedViewModel.uiState.collectLatest { state ->
                    when (state) {
                        Result.Loading -> {
                            LoadingDialog.show(context)
                        }

                        is Result.Success -> {
                            LoadingDialog.hide()
                            val reportList = (state.data as ReportPeoplePresenceListModel).report_people
                            val hasReports = reportList.isNotEmpty()
                            // The total falls back to 0 when total_on_site is null.
                            binding.tvTotalCount.text = getString(TextIds.on_site_total, state.data.total_on_site ?: 0)

                            binding.recyclerViewReportList.isVisible = hasReports
                            binding.searchViewReports.isVisible = hasReports
                            binding.tvTotalCount.isVisible = hasReports

                            binding.ivEmptyReports.isVisible = !hasReports
                            binding.tvEmptyRecord.isVisible = !hasReports

                            // On an empty result the stored reports and adapter contents stay as
                            // they were; only the visibility switches to the empty-state views.
                            if (hasReports) {
                                reports.clear()
                                reports.addAll(reportList)
                                adapter?.setData(reportList.toList())
                                adapter?.notifyDataSetChanged()
                            }
                        }

                        is Result.Error -> {
                            LoadingDialog.hide()
                            context?.showToastIfEnabled((state.data as ErrorModel).message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches name or title, ignoring case. For example, the query "ann" matches a name "Joanne"
     * because "ann" appears inside it.
     */
    private fun filterByQuery(list: List<ReportPeoplePresenceModel>, query: String) =
        list.filter {
            it.name.contains(query, ignoreCase = true) ||
                    it.title.contains(query, ignoreCase = true)
        }

    companion object
}
