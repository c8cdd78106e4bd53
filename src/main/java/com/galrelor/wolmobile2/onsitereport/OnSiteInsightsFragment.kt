/*
 * Holds the report location in a field, seeded once from the saved user's home location, and shows
 * the view model's uiState through a plain binding adapter whose items are replaced wholesale.
 * Results from other screens arrive through this entry's saved state. A new "selected_location"
 * reloads the report for that id, and a "selected_people_type" opens the presence list straight
 * away and is removed so it fires once. Each successful report may replace the location with the
 * server's matching entry; an error clears the cards.
 */
package com.galrelor.wolmobile2.onsitereport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.android.BindingAdapter
import app.android.setOnClick
import app.android.showToastIfEnabled
import app.binding.Result
import app.location.AppPreferences
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import app.ui.adapter.PeopleTypeInfoViewHolder
import app.viewmodel.report.HomeLocationReportViewModel
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.OnSiteInsightsFragmentBinding
import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.report.LocationReportFilterModel
import com.galrelor.wolmobile2.models.report.PeopleTypeReportFilterModel
import com.galrelor.wolmobile2.models.report.ReportFilterModel
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The report home: the report location (the user's home location until another is chosen on
 * ConfirmLocationFilterFragment) and one card per people type with how many of them are on site
 * there (/reportfilters). A card opens the presence list of that type at that location.
 */
class OnSiteInsightsFragment : ToolbarFragment() {

    private val binding by FragmentViewBindingDelegate(OnSiteInsightsFragmentBinding::class.java)
    private val reportViewModel: HomeLocationReportViewModel by viewModels()
    private val adapter = PeopleTypeAdapter()
    /**
     * Read once when the fragment is built; null when there is no saved user or home location, and
     * then no card can open a presence list.
     */
    private var selectedLocation: LocationReportFilterModel? =
        AppPreferences.INSTANCE.savedUser?.home_location?.let { LocationReportFilterModel(it.id, it.name) }

    inner class PeopleTypeAdapter : BindingAdapter() {
        /**
         * Replaced as a whole by showFilters, followed by a full refresh.
         */
        var items: List<PeopleTypeReportFilterModel> = emptyList()

        override fun getLayoutId(position: Int) = R.layout.item_people_type_info

        override fun getItem(position: Int): Any = items[position]

        override fun getItemCount() = items.size

        /**
         * The adapter's listener returns a value, while the holder takes one that returns Unit, so
         * the lambda calls it and drops the result; no listener gives null.
         */
        override fun createViewHolder(binding: ViewDataBinding, clickListener: ((Any?) -> Any?)?): BaseBindingViewHolder =
            PeopleTypeInfoViewHolder(binding, clickListener?.let { listener -> { item: Any -> listener(item); Unit } })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setToolbarTitle(this, getString(TextIds.reporting))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.peopleInfoRecyclerView.adapter = adapter
        // The field outlives the view, so each new view shows the name chosen earlier.
        binding.locationFilter = selectedLocation?.name
        adapter.setClickListener { item -> openPresence(item as PeopleTypeReportFilterModel) }
        binding.layoutLocation.root.setOnClick {
            // The current id goes along as text, or null when there is no location yet.
            findNavController().navigate(OnsiteReportDirections.actionConfirmLocationFilter(selectedLocation?.id?.toString()))
        }
        val results = findNavController().currentBackStackEntry?.savedStateHandle
        // The live data keeps its last value, so a rebuilt view receives the same location again.
        // The id check stops a repeat reload: picking id 5 reloads, and getting 5 again after a
        // rebuild does nothing.
        results?.getLiveData<LocationReportFilterModel?>("selected_location")?.observe(viewLifecycleOwner) { location ->
            if (location != null && location.id != selectedLocation?.id) {
                selectedLocation = location
                binding.locationFilter = location.name
                // The cards are redrawn once the new report's state arrives in observeReport.
                reportViewModel.loadHomeLocationReport(location.id)
            }
        }
        results?.getLiveData<PeopleTypeReportFilterModel?>("selected_people_type")?.observe(viewLifecycleOwner) { peopleType ->
            if (peopleType != null) {
                // Removed before navigating, so coming back from the presence list does not open
                // it again.
                results.remove<PeopleTypeReportFilterModel>("selected_people_type")
                openPresence(peopleType)
            }
        }
        observeReport()
    }

    private fun openPresence(peopleType: PeopleTypeReportFilterModel) {
        // Without a report location nothing opens, whether the tap came from a card or from a
        // returned people type.
        val location = selectedLocation ?: return
        findNavController().navigate(OnsiteReportDirections.actionPeoplePresenceReports(location, peopleType))
    }

    private fun observeReport() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                reportViewModel.uiState.collectLatest { state ->
                    when (state) {
                        Result.Loading -> LoadingDialog.show(context)
                        is Result.Success -> {
                            LoadingDialog.dismiss()
                            showFilters(state.data as ReportFilterModel)
                        }
                        is Result.Error -> {
                            LoadingDialog.dismiss()
                            // An error empties the list and shows the empty placeholder, rather
                            // than leaving the previous location's counts.
                            showFilters(null)
                            context?.showToastIfEnabled((state.data as ErrorModel).message)
                        }
                    }
                }
            }
        }
    }

    private fun showFilters(filters: ReportFilterModel?) {
        // The report location's name as the server knows it.
        filters?.locations?.firstOrNull { it.id == selectedLocation?.id }?.let {
            selectedLocation = it
            binding.locationFilter = it.name
        }
        // A null report or a null people-type list both give an empty list.
        adapter.items = filters?.people_types.orEmpty()
        adapter.notifyDataSetChanged()
        // The list and the empty-state image and text are shown in turn, never together.
        val empty = adapter.items.isEmpty()
        binding.peopleInfoRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE
        binding.ivEmptyReports.visibility = if (empty) View.VISIBLE else View.GONE
        binding.tvEmptyRecord.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
