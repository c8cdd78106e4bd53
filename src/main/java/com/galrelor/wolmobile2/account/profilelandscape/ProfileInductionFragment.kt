/*
 * Shows the signed-in user's inductions as a list, with the profile photo and signed-in time in
 * the header. onCreateView binds the saved user, and onViewCreated attaches the adapter and asks
 * MainActivity.fetchProfile for the profile. When that callback delivers a non-null profile,
 * bindProfile pushes two profile field values into the binding and submits the induction list.
 */
package com.galrelor.wolmobile2.account.profilelandscape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.android.BindingListAdapter
import delegates.FragmentViewBindingDelegate
import app.location.AppPreferences
import app.resources2.ResourceIds
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.databinding.ProfileInductionBinding
import com.galrelor.wolmobile2.models.profiles.InductionModel
import com.galrelor.wolmobile2.models.profiles.UserProfileModel

class ProfileInductionFragment : ToolbarFragment() {

    companion object {
        fun create(): ProfileInductionFragment = ProfileInductionFragment()
    }

    private val binding: ProfileInductionBinding by FragmentViewBindingDelegate(ProfileInductionBinding::class.java)

    /**
     * Kept as a fragment field, so the instance attached to the RecyclerView is the same one
     * bindProfile later fills.
     */
    private var adapter = InductionAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The user is set before the root is returned, so the first layout pass already has it.
        binding.user = AppPreferences.INSTANCE.savedUser

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Data-binding variable ids
        AppPreferences.INSTANCE.savedUser?.let { binding.setVariable(38, it) }

        binding.recyclerViewProfileInduction.apply {
            setHasFixedSize(true)
            adapter = this@ProfileInductionFragment.adapter
        }

        // A null profile binds nothing, which leaves the list empty and the photo and time
        // variables unset.
        MainActivity.fetchProfile { userProfileModel ->
            if (userProfileModel != null) {
                bindProfile(userProfileModel)
            }
        }
    }

    private fun bindProfile(userProfileModel: UserProfileModel) {
        // This takes the first entry keyed "photo_url". A missing key or null profile_fields
        // yields null, and that null is still passed to the binding.
        val profilePhotoUrl = userProfileModel.profile_fields
            ?.filter { it.key == "photo_url" }
            ?.firstOrNull()
            ?.value
        binding.setVariable(11, profilePhotoUrl)

        val signedInTime = userProfileModel.profile_fields
            ?.filter { it.key == "signed_in_time" }
            ?.firstOrNull()
            ?.value
        binding.setVariable(32, signedInTime)

        // The adapter diffs the new list against the current one by induction id.
        adapter.submitList(userProfileModel.inductions)
    }

    /**
     * Items are matched by id alone, and the casts assume every submitted item is an
     * InductionModel.
     */
    inner class InductionAdapter : BindingListAdapter(
        ResourceIds.fragment_profile_induction_item,
        { oldItem, newItem -> (oldItem as InductionModel).id == (newItem as InductionModel).id }
    )
}
