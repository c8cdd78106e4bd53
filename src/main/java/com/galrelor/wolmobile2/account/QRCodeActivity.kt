/*
 * Shows a full-screen QR code or CODE_128 barcode for a string passed in the launch Intent, and
 * closes on any tap. Launcher.start packs the qrcode, barcode and isLandscape extras that onCreate
 * reads. A non-empty qrcode takes priority over barcode; if both are null or empty, no image is
 * set. In landscape mode the image is turned 90 degrees and the landscape close button replaces
 * the normal one. overrideActivityTransition is called with the fade animations both in onCreate
 * and after finish.
 */
package com.galrelor.wolmobile2.account

import net.glxn.qrgen.android.QRCode
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.galrelor.wolmobile2.databinding.ActivityQrcodeBinding
import app.android.getWindowDimension
import app.android.overrideActivityTransition
import com.journeyapps.barcodescanner.BarcodeEncoder
import delegates.ViewBindingDelegate

class QRCodeActivity : AppCompatActivity() {

    private val binding by ViewBindingDelegate(ActivityQrcodeBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overrideActivityTransition(true, android.R.anim.fade_in, android.R.anim.fade_out)

        val dimension = getWindowDimension()
        val height = dimension.height
        val width = dimension.width
        val qrCode = intent.getStringExtra("qrcode")
        val barCode = intent.getStringExtra("barcode")
        val isLandscape = intent.getBooleanExtra("isLandscape", false)

        if (qrCode != null && qrCode.isNotEmpty()) {
            // The QR bitmap is square, sized to the window width on both sides, and the margin
            // hint of 0 leaves no blank border around the code.
            val bitmap = QRCode.from(qrCode).withSize(width, width).withHint(EncodeHintType.MARGIN, 0).bitmap()
            binding.imageViewQRCode.setImageBitmap(bitmap)
        } else if (barCode != null && barCode.isNotEmpty()) {
            // encodeBitmap takes width and then height, so this bitmap is as wide as the window is
            // tall; after the 90 degree turn in landscape mode, its long side lines up with the
            // window height.
            val bitmap = BarcodeEncoder().encodeBitmap(barCode, BarcodeFormat.CODE_128, height, width)
            binding.imageViewQRCode.setImageBitmap(bitmap)
        }

        binding.imageViewClose.setOnClickListener(this::onCloseClick)
        binding.imageViewCloseLandscape.setOnClickListener(this::onCloseLandscapeClick)
        binding.linearLayoutRoot.setOnClickListener(this::onRootClick)

        if (isLandscape) {
            binding.imageViewQRCode.rotation = 90F
            binding.imageViewCloseLandscape.visibility = View.VISIBLE
            binding.imageViewClose.visibility = View.GONE
        }
    }

    override fun finish() {
        super.finish()

        overrideActivityTransition(false, android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onCloseLandscapeClick(view: View) {
        finish()
    }

    private fun onRootClick(view: View) {
        finish()
    }

    companion object Launcher {
        fun start(context: Context, qrcode: String?, barcode: String?, isLandscape: Boolean = false) {
            val intent = Intent(context, QRCodeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                putExtra("isLandscape", isLandscape)
                putExtra("qrcode", qrcode)
                putExtra("barcode", barcode)
            }
            context.startActivity(intent)
        }
    }
}
