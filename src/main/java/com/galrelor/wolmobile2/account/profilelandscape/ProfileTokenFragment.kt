/*
 * Shows the user's token as a QR code and a barcode. tokenModel is copied into the binding only in
 * onCreateView, so it has to be assigned before the view is created. The tap handlers read it
 * again at click time and pass its number to QRCodeActivity. The profile fetch only sets the
 * photo_url and signed_in_time values on the binding.
 */
package com.galrelor.wolmobile2.account.profilelandscape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import delegates.FragmentViewBindingDelegate
import app.android.setOnClick
import app.location.AppPreferences
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.account.QRCodeActivity
import com.galrelor.wolmobile2.databinding.ProfileTokenBinding
import com.galrelor.wolmobile2.models.profiles.TokenModel
import com.galrelor.wolmobile2.models.profiles.UserProfileModel

class ProfileTokenFragment : ToolbarFragment() {
    private val binding: ProfileTokenBinding by FragmentViewBindingDelegate(ProfileTokenBinding::class.java)

    /**
     * This is public so the creator can set it before onCreateView runs.
     */
    var tokenModel: TokenModel? = null

    private fun bindProfileData(model: UserProfileModel) {
        binding.setVariable(
            11,
            model.profile_fields?.firstOrNull { field -> field.key == "photo_url" }?.value
        )
        binding.setVariable(
            32,
            model.profile_fields?.firstOrNull { field -> field.key == "signed_in_time" }?.value
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.user = AppPreferences.INSTANCE.savedUser
        // Later changes to tokenModel reach the tap handlers but not this binding.
        binding.tokenModel = tokenModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppPreferences.INSTANCE.savedUser?.also { user -> binding.setVariable(38, user) }
        MainActivity.fetchProfile { profile ->
            profile?.also { model -> bindProfileData(model) }
        }

        binding.imageViewQRCode.setOnClick {
            // The number goes in as qrcode with barcode null.
            QRCodeActivity.start(it.context, qrcode = tokenModel?.number, barcode = null, isLandscape = true)
        }
        binding.imageViewBarcode.setOnClick {
            // The same number goes in as barcode with qrcode null, again in landscape.
            QRCodeActivity.start(it.context, qrcode = null, barcode = tokenModel?.number, isLandscape = true)
        }
    }

    companion object {
        fun newInstance() = ProfileTokenFragment()
    }
}
