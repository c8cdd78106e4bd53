/*
 * Shows a searchable list of locations loaded by a view model and returns the chosen one to the
 * previous screen. The location whose id matches a navigation argument starts out selected.
 * onViewCreated wires the views, then collects the view model's state; a Success result fills the
 * adapter and sets the first selection. Search text filters the full list into shownLocations, and
 * selectedIndex is recomputed so it follows the same location. The confirm button stores the item
 * at selectedIndex on the previous back stack entry and pops.
 */
package com.galrelor.wolmobile2.onsitereport

import adapters.LocationAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.databinding.ConfirmLocationFilterFragmentBinding
import com.galrelor.wolmobile2.models.report.LocationReportFilterModel
import common.LocationSelectionListener
import app.binding.Result
import dialogs.LoadingDialog
import app.android.setOnClick
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.args.ConfirmLocationFilterFragmentArgs
import delegates.FragmentViewBindingDelegate
import app.viewmodel.report.LocationFilterViewModel

class ConfirmLocationFilterFragment : ToolbarFragment(), SearchView.OnQueryTextListener,
    LocationSelectionListener {

    private val locationViewModel: LocationFilterViewModel by viewModels()
    private val selectionViewModel: ConfirmLocationFilterFragmentArgs by navArgs()
    private val binding: ConfirmLocationFilterFragmentBinding by FragmentViewBindingDelegate(ConfirmLocationFilterFragmentBinding::class.java)
    private var locations: List<LocationReportFilterModel>? = null
    /**
     * -1 means nothing is selected; the index points into shownLocations, the filtered list on
     * screen, not into the full list.
     */
    private var selectedIndex: Int = -1
    private var adapter: LocationAdapter? = null
    private var shownLocations: List<LocationReportFilterModel>? = null
    /**
     * Keeps the selected location across filter changes, so its index can be found again after the
     * visible list shrinks or grows.
     */
    private var selectedLocation: LocationReportFilterModel? = null

    override val selectedPosition: Int
        get() = selectedIndex

    /**
     * Only a selection report changes the index; a report with isSelected false keeps the previous
     * index.
     */
    override fun onLocationSelected(isSelected: Boolean, index: Int) {
        if (isSelected) {
            selectedIndex = index
        }
    }

    private fun updateConfirmButton(isEnabled: Boolean) {
        binding.btnConfirm.apply {
            // When disabled, the button is dimmed to 60 percent opacity as well as made
            // unclickable.
            alpha = if (isEnabled) 1f else 0.6f
            this.isEnabled = isEnabled
        }
    }

    private fun filterLocations(
        allLocation: List<LocationReportFilterModel>,
        query: String,
    ): List<LocationReportFilterModel> =
        allLocation.filter {
            // Locations with a null name never match; the query "nor" matches a name such as
            // "North Gate" in any case.
            it.name?.contains(query, ignoreCase = true) == true
        }

    private fun setupViews() {
        val title = resources.getString(TextIds.page_confirm_location)
        setToolbarTitle(this, title)

        adapter = LocationAdapter(this@ConfirmLocationFilterFragment)
        binding.recyclerViewLocations.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@ConfirmLocationFilterFragment.adapter
        }
        binding.searchViewLocations.apply {
            // Search stays hidden until data arrives: Success makes it visible and Error removes
            // it with GONE.
            visibility = View.INVISIBLE
            setOnQueryTextListener(this@ConfirmLocationFilterFragment)
        }
        binding.btnConfirm.setOnClick {
            val navController = it.findNavController()

            val previousBackStackEntry = navController.previousBackStackEntry

            // If there is no previous entry, nothing is stored, but the pop below still runs.
            previousBackStackEntry?.savedStateHandle?.set(
                "selected_location",
                adapter!!.itemAt(selectedIndex)
            )

            navController.popBackStack()
        }

    }

    private fun observeLocations() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and collectLatest drops
            // work on an older state once a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                locationViewModel.uiState.collectLatest {
                    when (it) {
                        Result.Loading -> {
                            LoadingDialog.show(context)
                        }

                        is Result.Success -> {
                            LoadingDialog.dismiss()
                            updateConfirmButton(true)
                            binding.searchViewLocations.visibility = View.VISIBLE
                            locations = it.data as List<LocationReportFilterModel>
                            shownLocations = locations
                            // The argument is a string, so each id is compared in string form: "7"
                            // matches the location with id 7. If no id matches, indexOfFirst gives
                            // -1 and nothing is selected.
                            selectedIndex =
                                it.data.indexOfFirst { location -> selectionViewModel.selectedLocationFilterId == location.id.toString() }
                            adapter?.submitList(it.data)

                        }

                        is Result.Error -> {
                            updateConfirmButton(false)
                            binding.searchViewLocations.visibility = View.GONE
                            LoadingDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val title = resources.getString(TextIds.page_confirm_location)
        setToolbarTitle(this, title)
        return binding.root
    }

    override fun onDestroyView() {
        // After this, the adapter?. calls in the search callbacks do nothing until the view is set
        // up again.
        adapter = null
        super.onDestroyView()
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Records the selected location before the list changes. For example, with [A, B, C] shown
        // and index 2, C is kept; filtering to [C] then gives index 0.
        shownLocations?.getOrNull(selectedIndex)?.let { selectedLocation = it }
        if (locations != null && !newText.isNullOrEmpty()) {
            shownLocations = filterLocations(locations!!, newText)
            adapter?.submitList(
                shownLocations
            )
        } else {
            // No data yet or empty query: the full list again (the collector started in
            // onViewCreated keeps running, so none is started here)
            shownLocations = locations
            adapter?.submitList(locations)
        }
        // A selection that is filtered out gets -1, but selectedLocation still holds it, so
        // clearing the query later finds it again at its full-list index.
        selectedIndex = shownLocations?.indexOf(selectedLocation) ?: -1
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting a query filters the list the same way as typing does.
        return onQueryTextChange(query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeLocations()
    }

    companion object
}
