/*
 * Lists the user's qualifications. onViewCreated attaches QualificationAdapter to the recycler
 * view and then asks MainActivity.fetchProfile for the profile. When a non-null profile comes
 * back, bindProfileData sets the photo_url and signed_in_time field values on the binding and
 * submits model.qualifications to the adapter.
 */
package com.galrelor.wolmobile2.account.profilelandscape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import delegates.FragmentViewBindingDelegate
import app.android.BindingListAdapter
import app.location.AppPreferences
import app.resources2.ResourceIds
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.databinding.ProfileQualificationBinding
import com.galrelor.wolmobile2.models.profiles.QualificationModel
import com.galrelor.wolmobile2.models.profiles.UserProfileModel

class ProfileQualificationFragment : ToolbarFragment() {
    private val binding: ProfileQualificationBinding by FragmentViewBindingDelegate(ProfileQualificationBinding::class.java)
    private var adapter = QualificationAdapter()

    /**
     * Rows are matched by QualificationModel id, and the cast assumes every submitted item is a
     * QualificationModel.
     */
    inner class QualificationAdapter : BindingListAdapter(
        ResourceIds.profileQualificationItem,
        { oldItem, newItem -> (oldItem as QualificationModel).id == (newItem as QualificationModel).id })

    private fun bindProfileData(model: UserProfileModel) {
        // firstOrNull takes the first field with the key, so a missing field or a null field list
        // binds null.
        binding.setVariable(
            11,
            model.profile_fields?.firstOrNull { field -> field.key == "photo_url" }?.value
        )
        binding.setVariable(
            32,
            model.profile_fields?.firstOrNull { field -> field.key == "signed_in_time" }?.value
        )
        // A null qualifications list is passed straight to submitList.
        adapter.submitList(model.qualifications)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The saved user is bound before the root view is returned, so the layout has it from
        // first inflation.
        binding.user = AppPreferences.INSTANCE.savedUser
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppPreferences.INSTANCE.savedUser?.also { user -> binding.setVariable(38, user) }
        binding.recyclerViewProfileQualification.setHasFixedSize(true)
        binding.recyclerViewProfileQualification.adapter = adapter

        MainActivity.fetchProfile { profile ->
            profile?.also { model -> bindProfileData(model) }
        }
    }

    companion object {
        fun newInstance() = ProfileQualificationFragment()
    }
}
