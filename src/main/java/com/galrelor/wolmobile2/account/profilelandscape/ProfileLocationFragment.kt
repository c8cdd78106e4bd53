/*
 * Shows the user's organisations and the locations each one grants. When the profile arrives,
 * bindProfileData stores the organisation list and preselects a default organisation, and
 * updateOrganisationViews then shows its name on the button and sends its locations to the
 * adapter. Tapping the button opens a dialog of organisation names, and a pick replaces the
 * selection and reruns updateOrganisationViews. The organisations and selectedOrganisation fields
 * are shared by these paths, and the click handler reads whatever list the last profile fetch
 * stored.
 */
package com.galrelor.wolmobile2.account.profilelandscape

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import delegates.FragmentViewBindingDelegate
import app.android.BindingListAdapter
import app.location.AppPreferences
import app.resources2.ResourceIds
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.databinding.ProfileLocationBinding
import com.galrelor.wolmobile2.models.profiles.LocationAccessModel
import com.galrelor.wolmobile2.models.profiles.OrgLocationAccessModel
import com.galrelor.wolmobile2.models.profiles.UserProfileModel

class ProfileLocationFragment : ToolbarFragment() {
    private val binding: ProfileLocationBinding by FragmentViewBindingDelegate(ProfileLocationBinding::class.java)
    private var adapter = LocationAdapter()
    private var organisations: List<OrgLocationAccessModel>? = null
    private var selectedOrganisation: OrgLocationAccessModel? = null

    /**
     * Rows count as the same item when their location_id matches, and the cast assumes only
     * LocationAccessModel items are ever submitted.
     */
    inner class LocationAdapter : BindingListAdapter(
        ResourceIds.profileLocationItem,
        { oldItem, newItem -> (oldItem as LocationAccessModel).location_id == (newItem as LocationAccessModel).location_id })

    private fun onOrganisationClicked(view: View) {
        // A list of exactly one organisation leaves nothing to switch to, so the click is ignored.
        if (organisations?.size == 1) return
        AlertDialog.Builder(view.context)
            .setItems(organisations?.map { org -> org.name }?.toTypedArray()) { dialogInterface, i -> onOrganisationSelected(dialogInterface, i) }
            .show()
    }

    private fun onOrganisationSelected(dialogInterface: DialogInterface, i: Int) {
        if (i >= 0) {
            selectedOrganisation = organisations?.get(i)
            updateOrganisationViews()
        }
    }

    /**
     * Each setVariable call passes the value of the first profile field with the matching key, or
     * null when the field or the field list is absent.
     */
    private fun bindProfileData(model: UserProfileModel) {
        binding.setVariable(
            11,
            model.profile_fields?.firstOrNull { field -> field.key == "photo_url" }?.value
        )
        binding.setVariable(
            32,
            model.profile_fields?.firstOrNull { field -> field.key == "signed_in_time" }?.value
        )

        // The full list is stored first so that updateOrganisationViews can count organisations
        // when choosing the button text.
        organisations = model.location_access?.organisations
        // Only organisations with default equal to 1 qualify, and the first of them wins. For
        // example, [A(0), B(1), C(1)] selects B. When none qualify, selectedOrganisation keeps its
        // earlier value.
        model.location_access?.organisations
            ?.filter { organisation -> organisation.default == 1 }
            ?.also { values ->
                if (values.isNotEmpty())
                    selectedOrganisation = values.first()
            }
        updateOrganisationViews()
    }

    private fun updateOrganisationViews() {
        // A trailing " >" marks the organisation as selectable when there are several
        binding.btnOrganisation.text = if (organisations != null)
            // For example, with three organisations and B selected the text is "B >", and with one
            // it is just "B".
            if (organisations!!.size > 1)
                selectedOrganisation?.name + " >"
            else selectedOrganisation?.name
        else selectedOrganisation?.name

        // The button is hidden when nothing is selected or the selected name is empty.
        binding.btnOrganisation.visibility =
            if (!selectedOrganisation?.name.isNullOrEmpty()) View.VISIBLE else View.GONE

        // A null selection submits a null list to the adapter.
        adapter.submitList(selectedOrganisation?.locations)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.user = AppPreferences.INSTANCE.savedUser
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppPreferences.INSTANCE.savedUser?.also { user -> binding.setVariable(38, user) }

        binding.recyclerViewProfileLocation.setHasFixedSize(true)
        binding.recyclerViewProfileLocation.adapter = adapter

        // Binding happens only when the callback delivers a non-null profile.
        MainActivity.fetchProfile { model ->
            model?.also { profile -> bindProfileData(profile) }
        }

        binding.btnOrganisation.setOnClickListener { view -> onOrganisationClicked(view) }
    }

    companion object {
        fun newInstance() = ProfileLocationFragment()
    }
}
