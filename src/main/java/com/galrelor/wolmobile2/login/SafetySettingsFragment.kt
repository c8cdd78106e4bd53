/*
 * Asks for fine location permission during login setup, then offers PIN setup before moving to
 * MainActivity. updateUI runs on view creation, on resume and after each permission result, and it
 * switches the layout to match the actual permission state. Tapping the switch requests the
 * permission. If the user already saw the rationale and the system will no longer prompt, it also
 * offers the app settings. Granting the permission, or pressing the activity's Skip button, posts
 * the PIN offer after 800 ms. Both answers to that offer end in navigateToMain.
 */
package com.galrelor.wolmobile2.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.fragment.app.FragmentActivity
import com.galrelor.wolmobile2.MainActivity
import com.galrelor.wolmobile2.databinding.LoginSafetySettingsBinding
import com.galrelor.wolmobile2.R
import app.resources2.ToolbarFragment
import delegates.FragmentViewBindingDelegate
import app.android.hasPermission
import app.android.showAlertDialogRes
import settings.AppSettingsNavigator
import app.binding.PinCodeDialog

class SafetySettingsFragment : ToolbarFragment() {

  private val binding: LoginSafetySettingsBinding by FragmentViewBindingDelegate(
      LoginSafetySettingsBinding::class.java
  )

  /**
   * Holds the latest shouldShowRequestPermissionRationale result and is overwritten on each check
   * and each switch click.
   */
  private var rationaleShown = false

  /** Set once the PIN offer is posted, so onViewCreated and onResume do not both post it. */
  private var pinOffered = false

  /**
   * Registered as a property initializer, before the fragment is created, as
   * registerForActivityResult requires. The result map is ignored, and updateUI re-reads the real
   * permission state instead.
   */
  private val permissionLauncher =
      registerForActivityResult(RequestMultiplePermissions()) {
    updateUI()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // -----------------------------
    // Inical UI update
    // -----------------------------
    updateUI()

    // -----------------------------
    // User clicks switch to enable location
    // -----------------------------
    binding.switchLocation.setOnClickListener {
      onLocationSwitchClick(it)
    }


    // -----------------------------
    // Skip button opens the setup dialog
    // -----------------------------
    val loginActivity = activity as? LoginActivity
    // The callback checks isViewDestroyed first, because binding would fail once the view is gone.
    loginActivity?.skipAction = {
      if (!isViewDestroyed) {
        binding.rootSafetySettings.postDelayed({
          showLocationPermissionDialog()
        }, 800)

      }
    }

    val loginActivityRef = activity as? LoginActivity
    loginActivityRef?.showSkipButton(true)
  }

  override fun onResume() {
    super.onResume()
    updateUI()
  }

  private fun checkLocationPermission(): Boolean {
    val fine = Manifest.permission.ACCESS_FINE_LOCATION

    // This check has a side effect: it also refreshes rationaleShown.
    rationaleShown = shouldShowRequestPermissionRationale(fine)

    return requireContext().hasPermission(fine)
  }

  /**
   * Once true, this stays true. For example, on the first tap the rationale is false, so only the
   * request runs. After one denial the rationale is true, which sets this flag. After a further
   * denial the rationale is false again, so the settings dialog is shown.
   */
  private var rationaleRequested = false

  @SuppressLint("MissingPermission")
  private fun onLocationSwitchClick(view: View) {
    rationaleShown = shouldShowRequestPermissionRationale(
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    if (rationaleShown) {
      rationaleRequested = true
    }

    if (rationaleRequested && !rationaleShown) {
      if (!requireContext().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
        requireActivity().showAlertDialogRes(
          message = R.string.location_permission_denied_message,
          positiveButton = R.string.open_settings,
          positiveCallback = {
            AppSettingsNavigator.open(requireContext())
          },
          negativeButton = R.string.cancel,
          negativeCallback = {}
        )
      }
    }

    // On every SDK level only ACCESS_FINE_LOCATION is requested.
    val perms = if (Build.VERSION.SDK_INT >= 29) {
      arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION
      )
    } else {
      arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    // The request is launched even when the settings dialog was just shown, and its callback calls
    // updateUI.
    permissionLauncher.launch(perms)
  }

  /**
   * Shows the PIN setup offer. "Later" goes straight to MainActivity, while "set up" opens the PIN
   * dialog in create mode and goes to MainActivity when that dialog is dismissed.
   */
  private fun showLocationPermissionDialog() {
    context?.showAlertDialogRes(
      title = R.string.pin_setup_title,
      message = R.string.pin_setup_message,
      positiveButton = R.string.set_up_pin,
      positiveCallback = {
        PinCodeDialog.getDialogInstance()
          .show(activity as FragmentActivity, PinCodeDialog.PinType.CREATE)
        PinCodeDialog.getDialogInstance().showRightButton()
        PinCodeDialog.getDialogInstance().dismissListener = (object : PinCodeDialog.DismissListener {
          override fun dismiss() {
            navigateToMain()
          }
        })
      },
      negativeButton = R.string.later,
      negativeCallback = {
        navigateToMain()
      }
    )
  }

  /**
   * Finishing the host after starting MainActivity removes the login screens from the back stack.
   * If the fragment is detached, activity is null and nothing happens.
   */
  private fun navigateToMain() {
    activity?.let {
      it.startActivity(Intent(it, MainActivity::class.java))
      it.finish()
    }
  }

  /**
   * Called on view creation, on resume and after each permission result. The first time
   * permission is found granted, it schedules the PIN dialog 800 ms later.
   */
  private fun updateUI() {
    val enabled = checkLocationPermission()

    // Once the permission is granted, the switch and its texts are hidden and only the "enabled"
    // text stays visible.
    binding.textViewLocation.visibility = if (enabled) View.GONE else View.VISIBLE
    binding.switchLocation.visibility = if (enabled) View.GONE else View.VISIBLE

    binding.switchLocation.isChecked = enabled
    binding.textViewLocationDesc.visibility = if (enabled) View.GONE else View.VISIBLE
    binding.textViewLocationEnabled.visibility = if (enabled) View.VISIBLE else View.GONE
    if (enabled && !pinOffered) {
      pinOffered = true
      val delayMs = 800L
      binding.rootSafetySettings.postDelayed({
        showLocationPermissionDialog()
      }, delayMs)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The toolbar title is set before the bound root view is returned to the fragment.
    setToolbarTitle(
      this,
      getString(R.string.page_safety_settings)
    )
    // Inflate the layout for this fragment
    return binding.root
  }
}
