package com.galrelor.wolmobile2.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.android.saveBitmap
import app.android.showToastIfEnabled
import app.api.WolApiClient
import app.resources2.TextIds
import app.resources2.ToolbarFragment
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.databinding.EditProfileFragmentBinding
import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.profiles.ListItem
import com.galrelor.wolmobile2.models.profiles.RowElementItem
import delegates.FragmentViewBindingDelegate
import dialogs.LoadingDialog
import java.io.File

/**
 * Profile editor: the items ProfileFragment loaded, one editor per custom field (EditProfileAdapter),
 * and the photo header. The toolbar's Save sends the fields to /updateprofile and a newly picked
 * photo to /updatestaffprofilephoto, then goes back to the profile, which reloads on resume.
 */
class EditProfileFragment : ToolbarFragment() {

    /**
     * Reads of binding are valid only between onCreateView and the view being destroyed;
     * finishSave checks isViewDestroyed before touching views.
     */
    private val binding: EditProfileFragmentBinding by FragmentViewBindingDelegate(EditProfileFragmentBinding::class.java)

    private var items: Array<ListItem> = emptyArray()
    private lateinit var adapter: EditProfileAdapter

    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // A cancelled picker or a result without a URI leaves the current photo as it is.
        if (result.resultCode != Activity.RESULT_OK || uri == null) return@registerForActivityResult
        // If the stream cannot be opened or the image cannot be decoded, nothing changes.
        val bitmap = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return@registerForActivityResult
        // The picked photo shows in the header at once; it is uploaded only on Save.
        adapter.avatarBitmap = bitmap
        // Only row 0, which shows the avatar, is rebound.
        adapter.notifyItemChanged(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter registers its address picker here, while the fragment is still only created.
        items = EditProfileFragmentArgs.fromBundle(requireArguments()).items ?: emptyArray()
        adapter = EditProfileAdapter(this, items)
        adapter.photoClickCallback = {
            val photoPickerIntent = Intent(Intent.ACTION_PICK)
            photoPickerIntent.type = "image/*"
            imagePickerLauncher.launch(photoPickerIntent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setToolbarTitle(this, getString(TextIds.page_profile))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created once in onCreate and attached again whenever the view is
        // recreated, so edits and a picked photo survive.
        binding.recyclerViewEditProfile.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // MainActivity shows "Save" for this destination and runs backAction when it is tapped.
        (activity as? MainActivity)?.backAction = { save() }
    }

    private fun save() {
        // Text fields write their value when they lose focus, so the field being typed in is
        // written before the elements are collected.
        binding.root.findFocus()?.clearFocus()
        // The adapter's editors change these elements in place.
        val elements = items.filterIsInstance<RowElementItem>().mapNotNull { it.element }
        // Null when no photo was picked, and then nothing is uploaded. Each save overwrites the
        // same cache file, JPEG at quality 90.
        val photoFile = adapter.avatarBitmap?.let { photo ->
            File(requireContext().cacheDir, "photo.JPEG").apply { saveBitmap(photo, Bitmap.CompressFormat.JPEG, 90) }
        }
        LoadingDialog.show(requireContext())
        // The photo is uploaded only after the fields are saved without error. If the fields fail,
        // the photo is not sent.
        WolApiClient.instance.updateProfile(elements) { error ->
            if (error != null || photoFile == null) {
                finishSave(error as ErrorModel?)
                return@updateProfile
            }
            WolApiClient.instance.updateStaffProfilePhoto(false, photoFile) { photoError ->
                finishSave(photoError as ErrorModel?)
            }
        }
    }

    private fun finishSave(error: ErrorModel?) {
        LoadingDialog.hide()
        // The dialog is hidden first so it cannot stay up when the view is already gone.
        if (isViewDestroyed) return
        if (error != null) {
            requireContext().showToastIfEnabled(error.message)
        } else {
            findNavController().navigateUp()
        }
    }
}
