/*
 * Scans one barcode with the back camera, resolves its text as a Firebase dynamic link, logs an
 * analytics event when a link comes back, and then closes. onCreate builds the scanner at once if
 * camera permission is already held; otherwise it asks for it, and onRequestPermissionsResult
 * either builds the scanner or shows a dialog. scanner stays null until it is built, so the
 * resume, pause and tap handlers do nothing before then. A decoded code moves to the UI thread,
 * and the lookup finishes the activity on both success and failure.
 */
package com.galrelor.wolmobile2.schedule

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import analytics.Analytics
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.zxing.Result
import com.galrelor.wolmobile2.databinding.ActivityScanBinding
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import app.android.hasPermission
import app.android.overrideActivityTransition
import app.android.showAlertDialogRes
import settings.AppSettingsNavigator
import app.resources2.TextIds
import delegates.ViewBindingDelegate

class ScanActivity : AppCompatActivity() {

    companion object Launcher {

        /**
         * FLAG_ACTIVITY_NO_ANIMATION drops the default launch animation; onCreate applies the fade
         * animations instead.
         */
        fun start(context: Context) {
            val intent = Intent(context, ScanActivity::class.java).also {
                it.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            context.startActivity(intent)
        }
    }

    private val binding: ActivityScanBinding by ViewBindingDelegate(ActivityScanBinding::class.java)
    private var scanner: CodeScanner?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overrideActivityTransition(enterAnim = android.R.anim.fade_in, exitAnim = android.R.anim.fade_out)
        when {
            hasPermission(Manifest.permission.CAMERA) -> {
                initScanner()
            }
            else -> {
                // The request code 100 must match the branch in onRequestPermissionsResult, or the
                // answer is ignored.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    100
                )
            }
        }
    }

    override fun finish() {
        super.finish()
        overrideActivityTransition(false, android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                // Checking isNotEmpty first keeps grantResults[0] from throwing when the array
                // comes back empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initScanner()
                }
                else {
                  // On denial the scanner is never built; the positive button opens app settings,
                  // and cancel closes the activity.
                  showAlertDialogRes(
                    title = TextIds.permissionTitle,
                    message = TextIds.cameraPermissionMessage,
                    positiveCallback = {
                      AppSettingsNavigator.open(this@ScanActivity)
                    },
                    negativeButton = TextIds.cancel,
                    negativeCallback = {
                      finish()
                    }
                  )
                }
            }
            else -> { }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is a no-op on the first resume when permission is still pending, because scanner is
        // still null.
        scanner?.startPreview()
    }

    override fun onPause() {
        // Releasing the camera before super.onPause frees it while the activity is in the
        // background; onResume starts the preview again.
        scanner?.releaseResources()
        super.onPause()
    }

    private fun initScanner() {
        scanner = CodeScanner(this, binding.scannerView).apply {
            camera = CodeScanner.CAMERA_BACK // or CAMERA_FRONT or specific camera id
            formats = CodeScanner.ALL_FORMATS // list of type BarcodeFormat
            autoFocusMode = AutoFocusMode.SAFE // or CONTINUOUS
            // SINGLE mode handles one decode per preview run; tapping the view calls
            // onPreviewClicked to start the preview again.
            scanMode = ScanMode.SINGLE // or CONTINUOUS or PREVIEW
            isAutoFocusEnabled = true // Whether to enable auto focus or not
            isFlashEnabled = false // Whether to enable flash or not

            // Callbacks
            decodeCallback = DecodeCallback(this@ScanActivity::onCodeScanned)
            errorCallback = ErrorCallback(this@ScanActivity::onScannerError)
        }
        binding.scannerView.setOnClickListener(this::onPreviewClicked)
    }

    private fun onCodeScanned(result: Result) {
        // The decode callback can arrive off the main thread, so the lookup and the UI work that
        // follows are posted to the UI thread.
        runOnUiThread {
            lookUpCode(result)
        }
    }

    private fun lookUpCode(result: Result) {
        val deepLink = result.text
        // The scanned text is parsed as a URI; text that does not resolve to a dynamic link
        // reaches the success handler with null data or hits the failure listener.
        FirebaseDynamicLinks.getInstance().getDynamicLink(deepLink.toUri())
            .addOnSuccessListener(handleLookupResult(this))
            .addOnFailureListener {
                finish()
            }
    }

    /**
     * Returns a listener bound to the given activity; every path through it ends in finish, so one
     * scan closes the screen.
     */
    private fun handleLookupResult(activity: ScanActivity): (PendingDynamicLinkData?) -> Unit =
        { deepLinkData ->
            if (deepLinkData != null) {
                val deepLinkUri = deepLinkData.link
                // link may be null, in which case the bundle stores a null string under
                // deepLinkUriStr.
                Analytics.track(Analytics.AnalyticsEvent.WORKSPACE_UPCOMING_BOOKINGS, bundleOf("deepLinkUriStr" to deepLinkUri?.toString()))
            } else {
                Toast.makeText(
                    activity,
                    "Invalid QR code",
                    Toast.LENGTH_LONG
                ).show()
            }
            activity.finish()
        }

    /**
     * Errors only show a toast with the throwable's message; the activity stays open, and a tap on
     * the view retries the preview.
     */
    private fun onScannerError(throwable: Throwable) {
        runOnUiThread {
            Toast.makeText(this, "Camera initialization error: ${throwable.message}", Toast.LENGTH_LONG).show()
        }
    }

  private fun onPreviewClicked(view: View) {
    scanner?.startPreview()
  }
}
