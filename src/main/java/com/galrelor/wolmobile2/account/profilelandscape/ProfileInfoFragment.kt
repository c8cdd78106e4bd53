/*
 * Shows the user's profile fields in a grid together with a scannable QR code. It follows the same
 * flow as the induction page: the saved user is bound first, then fetchProfile delivers the
 * profile to bindProfile. bindProfile picks the QR string from the "qrcode" field and falls back
 * to the saved user's qrcode. It stores that string in AppPreferences and renders it as a bitmap.
 * It then filters and renames the fields before submitting them, and makes the QR image open
 * QRCodeActivity with the same string.
 */
package com.galrelor.wolmobile2.account.profilelandscape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.android.BindingListAdapter
import app.android.dpToPx
import app.android.setOnClick
import delegates.FragmentViewBindingDelegate
import app.location.AppPreferences
import net.glxn.qrgen.android.QRCode
import app.resources2.ResourceIds
import app.resources2.ToolbarFragment
import com.google.zxing.EncodeHintType
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.account.QRCodeActivity
import com.galrelor.wolmobile2.databinding.ProfileInfoBinding
import com.galrelor.wolmobile2.models.profiles.ProfileFieldModel
import com.galrelor.wolmobile2.models.profiles.UserProfileModel

class ProfileInfoFragment : ToolbarFragment() {

    companion object {
        fun create(): ProfileInfoFragment = ProfileInfoFragment()
    }

    private val binding: ProfileInfoBinding by FragmentViewBindingDelegate(ProfileInfoBinding::class.java)

    /**
     * Holds the last resolved QR string. The click listener reads it when tapped, not when the
     * listener is set.
     */
    private var QrCode: String? = null

    private var adapter = ProfileFieldAdapter()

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

        // Data-binding variable ids
        AppPreferences.INSTANCE.savedUser?.let { binding.setVariable(38, it) }

        binding.recyclerViewProfileInfo.apply {
            setHasFixedSize(true)
            adapter = this@ProfileInfoFragment.adapter
        }

        MainActivity.fetchProfile { userProfileModel ->
            if (userProfileModel != null) {
                bindProfile(userProfileModel)
            }
        }
    }

    private fun bindProfile(userProfileModel: UserProfileModel) {
        val imageUrl = userProfileModel.profile_fields
            ?.filter { it.key == "photo_url" }
            ?.firstOrNull()
            ?.value
        binding.setVariable(11, imageUrl)

        val signedInTime = userProfileModel.profile_fields
            ?.filter { it.key == "signed_in_time" }
            ?.firstOrNull()
            ?.value
        binding.setVariable(32, signedInTime)

        val QrCodeData = userProfileModel.profile_fields
            ?.filter { it.key == "qrcode" }
            ?.firstOrNull()
            ?.value

        QrCode = QrCodeData
        // isNullOrEmpty covers both a missing field and an empty value. For example, a "qrcode"
        // entry with value "" falls back to the saved user's code.
        if (QrCode.isNullOrEmpty()) {
            QrCode = AppPreferences.INSTANCE.savedUser?.qrcode
        }
        // The preference is written even when no code was found, so it can end up null.
        AppPreferences.INSTANCE.qrCodeString = QrCode

        if (!QrCode.isNullOrEmpty()) {
            // Both sides are converted with dpToPx(300) into pixels. The MARGIN hint of 0 leaves
            // no blank border around the modules.
            val bitmap = QRCode.from(QrCode)
                .withSize(dpToPx(300), dpToPx(300))
                .withHint(EncodeHintType.MARGIN, 0)
                .bitmap()

            binding.imageViewQRCode.setImageBitmap(bitmap)
        }

        // Lookup swapping of field keys to display name
        val profileFields = userProfileModel.profile_fields
            ?.filter {
                // Drops fields whose value is null or empty.
                it.value?.isNotEmpty() == true
            }
            ?.filter {
                // Drops fields whose non-empty key appears in matchedUnGridKeyName; fields with a
                // null or empty key are kept.
                !(it.key?.isNotEmpty() == true &&
                        ProfileFieldModel.matchedUnGridKeyName.keys
                            .contains(it.key))
            }
            ?.map {
                // A key found in matchedGridKeyName is swapped for its mapped name while the value
                // is kept. For example, a key K mapped to N becomes ProfileFieldModel(N, value).
                // Fields with other keys pass through unchanged.
                if (it.key?.isNotEmpty() == true &&
                    ProfileFieldModel.matchedGridKeyName.containsKey(it.key)) {
                    ProfileFieldModel(ProfileFieldModel.matchedGridKeyName[it.key], it.value)
                } else {
                    it
                }
            }
        // Null profile_fields submits an empty list, which clears the grid.
        adapter.submitList(profileFields ?: mutableListOf<ProfileFieldModel>())

        // Each bindProfile call replaces the previous listener.
        binding.imageViewQRCode.setOnClick {
            QRCodeActivity.Launcher.start(it.context, QrCode, null, true)
        }
    }

    /**
     * Items are diffed by key, which after the renaming above is the mapped display name.
     */
    inner class ProfileFieldAdapter : BindingListAdapter(
        ResourceIds.fragment_profile_info_item,
        { oldItem, newItem -> (oldItem as ProfileFieldModel).key == (newItem as ProfileFieldModel).key }
    )
}
