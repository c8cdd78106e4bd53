package com.galrelor.wolmobile2.location

import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.android.setOnClick
import app.location.AppPreferences
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.ConfirmLocationFragmentBinding
import com.galrelor.wolmobile2.models.LocationModel
import com.galrelor.wolmobile2.models.OrganisationLocationsModel
import delegates.FragmentViewBindingDelegate

/**
 * Signing in at a location that more than one organisation lists (the home list stores those
 * organisations before opening this screen): the organisation, the location and, where the
 * location allows it, remote or on site are confirmed here, each picked on the list screen, whose
 * pick comes back in this entry's saved state. Confirm hands the location to the home page to sign
 * in, as the location detail's sign-in does.
 */
class ConfirmLocationFragment : GeofenceMapFragment() {

    private val binding by FragmentViewBindingDelegate(ConfirmLocationFragmentBinding::class.java)
    private var organisation: OrganisationLocationsModel? = null
    private var isRemoteSign = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fields outlive the view, which is rebuilt on return from the list screen. Arguments
        // and stored organisations are read only the first time, so later picks are not
        // overwritten.
        if (location == null && organisation == null) {
            location = ConfirmLocationFragmentArgs.fromBundle(requireArguments()).locationModel
            organisation = AppPreferences.INSTANCE.organisationLocations
                ?.firstOrNull { organisation -> organisation.locations?.any { it.id == location?.id } == true }
        }
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val picked = findNavController().currentBackStackEntry?.savedStateHandle
        // Each pick is removed once read, so a later rebuild does not apply it again.
        picked?.remove<OrganisationLocationsModel>("SelectedOrganisationLocationModel")?.let {
            // Another organisation: its locations are chosen from again.
            if (it.id != organisation?.id) location = null
            organisation = it
        }
        // Read after the organisation, so a location picked now is kept even when that
        // organisation change has just cleared the old one.
        picked?.remove<LocationModel>("SelectedLocationModel")?.let { location = it }
        setMapView(binding.mapViewYourLocation)
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(this, getString(R.string.page_confirm_location))

        binding.organ = organisation
        binding.locationModel = location
        binding.isRemoteSign = isRemoteSign
        binding.constraintLayoutOrgan.setOnClick {
            findNavController().navigate(ConfirmLocationListDirections.actionConfirmLocationList("organisation", location, organisation))
        }
        binding.constraintLayoutLocation.setOnClick {
            findNavController().navigate(ConfirmLocationListDirections.actionConfirmLocationList("location", location, organisation))
        }
        binding.constraintLayoutStatus.setOnClick {
            isRemoteSign = !isRemoteSign
            binding.isRemoteSign = isRemoteSign
        }
        binding.btnConfirm.setOnClick {
            // Until a location is chosen, Confirm does nothing.
            val chosen = location ?: return@setOnClick
            Analytics.track(AnalyticsEvent.SELECTED_LOCATION, Bundle().apply {
                putParcelable("SelectedLocationModel", chosen)
                putParcelable("SelectedOrganisationLocationModel", organisation)
                // Remote only when toggled and the location allows it (allow_remote == 1);
                // otherwise the toggle is ignored.
                putBoolean("IsRemoteSign", isRemoteSign && chosen.allow_remote == 1)
            })
            // Home receives SELECTED_LOCATION, updates the view model and switches to the sign
            // tab.
            findNavController().popBackStack(R.id.homeFragment, false)
        }
    }
}
