/*
 * Shows a searchable radio list from which the user picks either one location of a given
 * organisation or one organisation, then hands the pick back to the previous screen. The pageType
 * argument chooses the mode. onCreateView reads the arguments and source lists, onViewCreated
 * builds the matching adapter and then fills it, and the SearchView listener swaps in filtered
 * lists as the query changes. A row click stores the choice and sends an analytics event through
 * the companion navigate. It then writes the item into the previous back-stack entry's saved state
 * and navigates up.
 */
package com.galrelor.wolmobile2.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.android.BindingListAdapter
import app.android.BindingAdapter.BaseBindingViewHolder
import app.location.AppPreferences
import com.galrelor.wolmobile2.R
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.databinding.ConfirmLocationListFragmentBinding
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.OrganisationLocationsModel
import delegates.FragmentViewBindingDelegate
import analytics.Analytics
import analytics.Analytics.AnalyticsEvent

class ConfirmLocationListFragment : ToolbarFragment(), SearchView.OnQueryTextListener {

    private val binding by FragmentViewBindingDelegate(ConfirmLocationListFragmentBinding::class.java)
    /**
     * Only the adapter for the current pageType is created. The other one stays null, so every ?.
     * call made on it does nothing.
     */
    private var organisationAdapter: OrganisationAdapter? = null
    private var locationAdapter: LocationAdapter? = null
    /**
     * Unfiltered source lists. Locations come from the organisation passed in, organisations from
     * the stored preferences, and either one may be null.
     */
    private var organisations: List<OrganisationLocationsModel>? = null
    private var locations: List<LocationModel>? = null
    /**
     * The current picks. Their ids decide which row's radio button is shown checked when rows are
     * bound.
     */
    private var selectedLocation: LocationModel? = null
    private var selectedOrganisation: OrganisationLocationsModel? = null
    /**
     * setupViews treats any value other than "location" as organisation mode.
     */
    private var pageType: String = "location"

    /**
     * Two items count as the same row when their ids match. Every item must be an
     * OrganisationLocationsModel, or the cast throws.
     */
    inner class OrganisationAdapter :
        BindingListAdapter(
            R.layout.item_confirm_organisation, { oldItem, newItem ->
                (oldItem as OrganisationLocationsModel).id == (newItem as OrganisationLocationsModel).id
            }) {

        override fun createViewHolder(
            viewBinding: ViewDataBinding, callback: ((data: Any?) -> Any?)?
        ): BaseBindingViewHolder {
            return OrganisationViewHolder(viewBinding, callback)
        }
    }

    inner class OrganisationViewHolder(
        viewBinding: ViewDataBinding,
        private val callback: ((data: Any?) -> Any?)?
    ) : BaseBindingViewHolder(viewBinding, callback) {

        override fun bind(data: Any) {
            super.bind(data)
            val rbOrganisation = itemView.findViewById<RadioButton>(R.id.radioButton)
            // The radio button is cleared first because row views are recycled. Without this, a
            // check left over from an earlier row would stay visible.
            rbOrganisation.isChecked = false
            if (selectedOrganisation?.id == (data as OrganisationLocationsModel).id) {
                rbOrganisation.isChecked = true
            }
            rbOrganisation.setOnClickListener { it ->
                selectedOrganisation = data
                // view is null here, so navigate only tracks the event and pops nothing. The
                // screen is left through navigateUp below.
                navigate(
                    view = null,
                    model = null,
                    type = AnalyticsEvent.SELECTED_LOCATION_CONFIRM_PAGE,
                    organisationModel = selectedOrganisation
                )
                // Posting delays the redraw of all rows until after the click is handled. The
                // newly picked radio button then shows checked and the old one cleared.
                binding.recyclerViewLocations.post {
                    organisationAdapter?.notifyDataSetChanged()
                }
                // The pick is written before navigateUp so the previous screen finds it under this
                // key when it resumes. If there is no previous entry, nothing is stored.
                it.findNavController().previousBackStackEntry?.savedStateHandle?.set("SelectedOrganisationLocationModel", data)
                it.findNavController().navigateUp()
            }
        }
    }

    inner class LocationAdapter :
        BindingListAdapter(R.layout.item_confirm_location, { oldItem, newItem ->
            (oldItem as LocationModel).id == (newItem as LocationModel).id
        }) {

        override fun createViewHolder(
            viewBinding: ViewDataBinding, callback: ((data: Any?) -> Any?)?
        ): BaseBindingViewHolder {
            return LocationViewHolder(viewBinding, callback)
        }
    }

    inner class LocationViewHolder(
        viewBinding: ViewDataBinding,
        private val callback: ((data: Any?) -> Any?)?
    ) : BaseBindingViewHolder(viewBinding, callback) {

        override fun bind(data: Any) {
            super.bind(data)
            val rbLocation = itemView.findViewById<RadioButton>(R.id.radioButton)
            rbLocation.isChecked = false
            // Same recycling rule as for organisation rows: reset, then check only the row whose
            // id matches the current pick.
            if (selectedLocation?.id == (data as LocationModel).id) {
                rbLocation.isChecked = true
            }
            rbLocation.setOnClickListener {
                selectedLocation = data
                navigate(
                    view = null,
                    type = AnalyticsEvent.SELECTED_LOCATION_CONFIRM_PAGE, model = selectedLocation,
                    organisationModel = null
                )
                binding.recyclerViewLocations.post {
                    locationAdapter?.notifyDataSetChanged()
                }
                // Same handoff as for organisations, but under the location key, so the previous
                // screen can tell which kind of pick came back.
                it.findNavController().previousBackStackEntry?.savedStateHandle?.set("SelectedLocationModel", data)
                it.findNavController().navigateUp()
            }
        }
    }


    private fun setupViews() {
        if (pageType == "location") {
            setToolbarTitle(this, resources.getString(R.string.page_confirm_location))
            locationAdapter = LocationAdapter()
        } else {
            setToolbarTitle(this, resources.getString(R.string.page_confirm_organisation))
            organisationAdapter = OrganisationAdapter()
        }
        binding.recyclerViewLocations.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = if (pageType == "location") {
                locationAdapter
            } else {
                organisationAdapter
            }
        }

        locationAdapter?.setClickListener {}
        organisationAdapter?.setClickListener {}
        // The search box stays hidden until submitCurrentList fills the list for the first time.
        binding.searchViewLocations.visibility = View.INVISIBLE
        binding.searchViewLocations.setOnQueryTextListener(this)
    }

    private fun submitCurrentList() {
        binding.searchViewLocations.visibility = View.VISIBLE
        if (pageType == "location") {
            locationAdapter?.submitList(locations)
        } else {
            organisationAdapter?.submitList(organisations)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Default title. setupViews replaces it with the organisation title when the fragment is
        // in organisation mode.
        setToolbarTitle(this, this.resources.getString(R.string.page_confirm_location))
        // With no arguments, the fragment keeps pageType "location" and null lists, so the list
        // shows empty.
        arguments?.let {
            // fromBundle throws if any of the three keys is missing, which ends fragment creation.
            pageType = ConfirmLocationListFragmentArgs.fromBundle(it).pageType
            selectedLocation = ConfirmLocationListFragmentArgs.fromBundle(it).selectedLocationModel
            selectedOrganisation =
                ConfirmLocationListFragmentArgs.fromBundle(it).selectedOrganisation
            locations = selectedOrganisation?.locations
            organisations = AppPreferences.INSTANCE.locationList?.organisations
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run first because it creates the adapter that submitCurrentList fills.
        // In the other order the submit goes to a null adapter and the list stays empty.
        setupViews()
        submitCurrentList()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        onQueryTextChange(query)
        // Returning true marks the submit as handled.
        return true
    }

    private fun filterLocations(locations: List<LocationModel>, query: String): List<LocationModel> {

        // This is a case-insensitive substring match. For example, the query "Nor" becomes "nor"
        // and keeps "North Depot". An item with a null name makes the safe call yield null, fails
        // the == true test and is dropped.
        val lowercaseQuery = query.lowercase()
        val filteredList = ArrayList<LocationModel>()
        for (item in locations) {
            if (item.name?.lowercase()?.contains(lowercaseQuery) == true) {
                filteredList.add(item)
            }
        }
        return filteredList

    }

    private fun filterOrganisations(
        organisations: List<OrganisationLocationsModel>, query: String
    ): List<OrganisationLocationsModel> {
        val lowercaseQuery = query.lowercase()
        val filteredList = ArrayList<OrganisationLocationsModel>()
        for (item in organisations) {
            if (item.name?.lowercase()?.contains(lowercaseQuery) == true) {
                filteredList.add(item)
            }
        }
        return filteredList
    }

    override fun onQueryTextChange(query: String?): Boolean {
        // A null or empty query, a null source list, or a mode other than exactly "location" or
        // "organisation" falls through and restores the full list.
        if (locations != null && !query.isNullOrEmpty() && pageType == "location") {
            locationAdapter?.submitList(filterLocations(locations!!, query))
        } else if (organisations != null && !query.isNullOrEmpty() && pageType == "organisation") {
            organisationAdapter?.submitList(filterOrganisations(organisations!!, query))
        } else {
            submitCurrentList()
        }
        return true
    }

    companion object {

        // Publishes the selection; when a view is given, also pops back to the confirm screen.
        fun navigate(
            view: View?,
            model: LocationModel?,
            organisationModel: OrganisationLocationsModel?,
            type: AnalyticsEvent,
            isRemoteSign: Boolean = false
        ) {
            // putParcelable accepts null, so a call that carries only one of the two models stores
            // null under the other key.
            val data = Bundle().apply {
                putParcelable("SelectedLocationModel", model)
                putParcelable("SelectedOrganisationLocationModel", organisationModel)
                putBoolean("IsRemoteSign", isRemoteSign)
            }

            // The row handlers also hand the pick to the screen that asked, in its saved state
            // under the same keys.
            Analytics.track(type, data)
            // With inclusive set to false, the pop stops at the confirm screen and keeps it on the
            // stack. If that screen is not on the back stack, nothing is popped.
            view?.findNavController()
                ?.popBackStack(R.id.confirmLocationFragment, false)
        }
    }
}
