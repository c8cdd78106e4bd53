/*
 * Fetches the location list once per view, keeps the organisations in a field, and rebuilds the
 * sectioned adapter from that field whenever the query changes or a favourite changes. Each
 * rebuild reads the search box's current text, so a filter typed during loading still applies. The
 * arguments decide, before the view exists, whether a row tap returns a result or navigates. A
 * favourite changes locally and in the stored favourites only after the server answers without
 * error. Rows read the saved user on every bind, so the signed-in pin follows the preferences as
 * they are at bind time.
 */
package com.galrelor.wolmobile2.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.WolApiClient
import app.android.setOnClick
import app.android.showToast
import app.location.AppPreferences
import app.location.LocationHelper
import app.resources2.StringIds
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.ItemLocationGroupedBinding
import com.galrelor.wolmobile2.databinding.LocationAllFragmentBinding
import com.galrelor.wolmobile2.models.LocationListModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.OrganisationLocationsModel
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

/**
 * All locations of the user's organisations, one section per organisation with its favourites
 * first, filtered by the search box. Opened from home a row shows the location's details; opened
 * to pick a location (schedule or visitor invite) the row is handed back to the screen that asked,
 * under "selectedLocation" in its saved state, and this screen closes.
 */
class LocationAllFragment : ToolbarFragment(), SearchView.OnQueryTextListener {

    private val binding by FragmentViewBindingDelegate(LocationAllFragmentBinding::class.java)
    /**
     * Created once per fragment and attached to each new RecyclerView in onViewCreated; its
     * sections are replaced on every rebuild, not updated.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * Null until the first response arrives, and stays null when the response has no list, which
     * leaves the screen with no sections.
     */
    private var organisations: List<OrganisationLocationsModel>? = null
    /**
     * Set in onCreateView from the arguments; true when opened from the schedule or visitor-invite
     * page.
     */
    private var picking = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = LocationAllFragmentArgs.fromBundle(requireArguments())
        picking = args.fromSchedulePage || args.fromInviteVisitorPage
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(this, getString(R.string.page_locations))
        binding.recyclerViewLocations.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewLocations.adapter = sectionAdapter
        binding.searchViewLocations.setOnQueryTextListener(this)
        // Every new view sends a fresh request behind the loading dialog.
        loadLocations()
    }

    private fun loadLocations() {
        LoadingDialog.show(requireContext())
        WolApiClient.instance.getLocationList(null) { result, _ ->
            LoadingDialog.dismiss()
            // The answer can arrive after the view is gone, when the binding can no longer be
            // used; the dialog is still dismissed first, and the organisations are then not
            // stored.
            if (isViewDestroyed()) return@getLocationList
            organisations = (result as LocationListModel?)?.organisations
            // Favourites are stored before drawing, so the schedule screens see the same set the
            // list shows.
            saveFavourites()
            showLocations(binding.searchViewLocations.query?.toString())
        }
    }

    /** Keeps the stored favourites (read by the schedule screens) in step with the list. */
    private fun saveFavourites() {
        // With nothing loaded it returns without writing, so the stored favourites keep their
        // previous value rather than being cleared.
        val all = organisations?.flatMap { it.locations ?: emptyList() } ?: return
        // Only an explicit true counts; a null flag is not a favourite.
        AppPreferences.INSTANCE.favoriteLocations = all.filter { it.is_favourite == true }
    }

    /** Rebuilds the sections: names containing the query (any case), favourites first. */
    private fun showLocations(query: String?) {
        // Every call starts from no sections, so organisations that no longer match do not linger.
        sectionAdapter.removeAllSections()
        // A null or empty query keeps every location, and a location with no name never matches a
        // non-empty query. The sort places true above false and is stable, so server order holds
        // within each group: [A false, B true, C null] becomes [B, A, C].
        organisations?.forEach { organisation ->
            val shown = organisation.locations
                ?.filter { query.isNullOrEmpty() || it.name?.contains(query, ignoreCase = true) == true }
                ?.sortedByDescending { it.is_favourite == true }
            // An organisation with no matching location gets no header at all.
            if (!shown.isNullOrEmpty()) {
                sectionAdapter.addSection(OrganisationSection(organisation.name, shown))
            }
        }
        // A full refresh is needed because the sections themselves were swapped.
        sectionAdapter.notifyDataSetChanged()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submit and typing filter the same way; returning true marks the event handled.
        showLocations(query)
        return true
    }

    override fun onQueryTextChange(query: String?): Boolean {
        showLocations(query)
        return true
    }

    private fun onLocationClick(location: LocationModel) {
        val navController = findNavController()
        if (picking) {
            // The location goes to the screen below this one; if there is none, nothing is stored,
            // but the screen still closes.
            navController.previousBackStackEntry?.savedStateHandle?.set("selectedLocation", location)
            navController.navigateUp()
        } else {
            navController.navigate(LocationActions.actionSeeLocationDetail(location))
        }
    }

    /** The server toggles the favourite; the row follows once it has answered. */
    private fun onFavouriteClick(location: LocationModel) {
        // A location without an id sends no request.
        val id = location.id ?: return
        LoadingDialog.show(requireContext())
        // Only the id is sent; the request carries no on or off value.
        WolApiClient.instance.updateUserPrefs(favoriteLocationId = id) { _, error ->
            LoadingDialog.dismiss()
            if (error == null) {
                // The local flag flips after success; null counts as off, so it becomes true. On
                // error the row stays as it was.
                location.is_favourite = location.is_favourite != true
                // This runs even when the view is gone, because the organisations and their models
                // belong to the fragment, not the view.
                saveFavourites()
                context?.showToast(if (location.is_favourite == true) TextIds.FAVOURITE_ADDED else TextIds.FAVOURITE_REMOVED)
                // Redrawn with the current query, so a filtered list stays filtered.
                if (!isViewDestroyed()) showLocations(binding.searchViewLocations.query?.toString())
            }
        }
    }

    /**
     * One header plus one row per location; the list arrives already filtered and sorted.
     */
    private inner class OrganisationSection(
        private val title: String?,
        private val locations: List<LocationModel>
    ) : Section(
        SectionParameters.builder()
            .itemResourceId(R.layout.item_location_grouped)
            .headerResourceId(R.layout.item_selector_header_grouped)
            .build()
    ) {
        override fun getContentItemsTotal(): Int = locations.size

        /**
         * The header keeps no state of its own, so a bare holder is enough.
         */
        override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.textViewHeader).text = title
        }

        override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = LocationViewHolder(ItemLocationGroupedBinding.bind(view))

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as LocationViewHolder).bind(locations[position])
        }
    }

    private inner class LocationViewHolder(private val item: ItemLocationGroupedBinding) : RecyclerView.ViewHolder(item.root) {
        /**
         * Called on every bind, so a recycled row gets new listeners for its new location.
         */
        fun bind(location: LocationModel) {
            item.textViewLocationName.text = location.name
            item.textViewLocationDistance.text = LocationHelper.formatDistanceFromLastLocation(location.coords)
            val user = AppPreferences.INSTANCE.savedUser
            // The pin needs both a signed-in session and the saved user's current location id
            // matching this row's id.
            val signedInHere = AppPreferences.INSTANCE.isSignedIn && user?.current_location?.id == location.id
            // INVISIBLE rather than GONE keeps the pin's space, so rows keep the same layout.
            item.imageViewSignedInPin.visibility = if (signedInHere) View.VISIBLE else View.INVISIBLE
            item.imageViewFavorite.setImageResource(if (location.is_favourite == true) StringIds.FAVOURITE_ON else StringIds.FAVOURITE_OFF)
            item.imageViewFavorite.setOnClick { onFavouriteClick(location) }
            item.root.setOnClick { onLocationClick(location) }
        }
    }
}
