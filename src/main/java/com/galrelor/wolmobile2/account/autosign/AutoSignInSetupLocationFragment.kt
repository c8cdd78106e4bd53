/*
 * Shows a switch for the background location service and the saved home's locations, nearest
 * first, and sends a tapped location on to its auto sign-in set-up. onViewCreated reads the switch
 * state from AppPreferences. It writes the state back on each change and then calls
 * WolForegroundService.start(). It also fills the list from the saved home's location_list.
 * Tapping a row looks up any auto sign stored under that location's identifier and navigates with
 * both values.
 */
package com.galrelor.wolmobile2.account.autosign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.android.setOnClick
import app.location.AppPreferences
import app.location.LocationHelper
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.databinding.AutoSignInSetupLocationFragmentBinding
import com.galrelor.wolmobile2.databinding.ItemLocationGroupedBinding
import com.galrelor.wolmobile2.helpers.AutoSignManager
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.services.WolForegroundService

/**
 * The account's auto sign-in screen (the graph's back_destination): the background-service switch
 * and the user's locations; a location opens its mode set-up (ActionAutoSignModeDirections) with
 * the auto sign saved for it, if any.
 */
class AutoSignInSetupLocationFragment : ToolbarFragment() {

    /**
     * Set in onCreateView, so reading it before the view exists throws because the property is
     * lateinit.
     */
    private lateinit var binding: AutoSignInSetupLocationFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AutoSignInSetupLocationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The foreground service runs only while this preference is on (WolForegroundService.canAutoSign).
        binding.switchForegroundService.isChecked = AppPreferences.INSTANCE.isLocationAccuracyForegroundService
        // The switch gets its stored value before this listener is attached, so loading that value
        // neither writes the preference back nor starts the service.
        binding.switchForegroundService.setOnCheckedChangeListener { _, checked ->
            AppPreferences.INSTANCE.setLocationAccuracyForegroundService(checked)
            // start() is called whichever way the switch moved, right after the new preference is
            // saved.
            WolForegroundService.start()
        }
        // orEmpty turns a null result into an empty list, so the screen shows no rows instead of
        // failing.
        val locations = LocationHelper.getLocationsSortedByDistance(AppPreferences.INSTANCE.savedHome?.location_list).orEmpty()
        binding.recyclerView.adapter = LocationAdapter(locations)
    }

    private fun onLocationClick(location: LocationModel) {
        // The stored auto sign is found by the identifier AutoSignModel builds from the location,
        // and the lookup's result goes to the next screen unchanged.
        val autoSign = AutoSignManager.INSTANCE.getAutoSignByIdentifier(AutoSignModel.getIdentifier(location))
        findNavController().navigate(ActionAutoSignModeDirections.create(location, autoSign))
    }

    /**
     * An inner class, so each row can reach onLocationClick on the fragment; the list is fixed
     * when the adapter is built.
     */
    private inner class LocationAdapter(private val locations: List<LocationModel>) : RecyclerView.Adapter<LocationViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LocationViewHolder(ItemLocationGroupedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: LocationViewHolder, position: Int) = holder.bind(locations[position])

        override fun getItemCount() = locations.size
    }

    private inner class LocationViewHolder(private val item: ItemLocationGroupedBinding) : RecyclerView.ViewHolder(item.root) {
        fun bind(location: LocationModel) {
            item.textViewLocationName.text = location.name
            // The distance field shows the address here; a missing location_info leaves it empty.
            item.textViewLocationDistance.text = location.location_info?.address
            // This list reuses the grouped location row but shows neither favourite nor signed-in
            // state, so both icons are hidden on every bind.
            item.imageViewFavorite.visibility = View.GONE
            item.imageViewSignedInPin.visibility = View.GONE
            item.root.setOnClick { onLocationClick(location) }
        }
    }
}
