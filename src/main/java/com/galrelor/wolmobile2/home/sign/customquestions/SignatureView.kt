/*
 * Shows a signature pad together with the saved user's name and today's date, and tracks whether a
 * signature is present. The pad's listener and the clear button update three flags (signed, empty
 * and dynamicallySet) that callers read. setSignature loads an existing bitmap and marks it as set
 * from code, which changes how onClear treats the clear button.
 */
package com.galrelor.wolmobile2.home.sign.customquestions

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.location.AppPreferences
import com.galrelor.wolmobile2.databinding.ViewSignatureBinding
import com.github.gcacace.signaturepad.views.SignaturePad
import format.DateFormats
import org.threeten.bp.ZonedDateTime

class SignatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewSignatureBinding
    var signature: Int? = null
    var signed: Boolean = false
    var empty: Boolean = false
    var dynamicallySet: Boolean = false

    init {
        binding = ViewSignatureBinding.inflate(LayoutInflater.from(context), this, true)
        binding.textViewNameValue.text = AppPreferences.INSTANCE.getSavedUser()?.name
        val local = DateFormats.DISPLAY_DATE
        binding.textViewDateValue.text = ZonedDateTime.now().format(local)
        binding.btnClear.visibility = View.GONE
        binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onSigned() {
                signed = true
            }

            override fun onClear() {
                // A signature set from a bitmap keeps the clear button visible
                if (!dynamicallySet) {
                    binding.textViewSignHere.visibility = View.VISIBLE
                    binding.btnClear.visibility = View.GONE
                    signed = false
                } else {
                    binding.btnClear.visibility = View.VISIBLE
                }
            }

            override fun onStartSigning() {
                binding.textViewSignHere.visibility = View.GONE
                binding.btnClear.visibility = View.VISIBLE
                empty = false
            }
        })
        // Resetting dynamicallySet before clearing lets onClear take its first branch, which hides
        // the button, shows the hint again and resets signed.
        binding.btnClear.setOnClickListener { view: View ->
            dynamicallySet = false
            binding.signaturePad.clear()
        }

        // Records the pad's state at creation; after that, only onStartSigning and setSignature
        // change empty, and both set it to false.
        empty = binding.signaturePad.isEmpty()
    }

    /**
     * Returns the drawn signature, or null when the pad is empty, returns no bitmap, or throws
     * NullPointerException while producing it.
     */
    fun getSignatureBitmap(): Bitmap? {
        return try {
            if (!binding.signaturePad.isEmpty() && binding.signaturePad.getSignatureBitmap() != null) {
                binding.signaturePad.getSignatureBitmap()
            } else {
                null
            }
        } catch (e: NullPointerException) {
            null
        }
    }


    fun setSignature(bitmap: Bitmap?) {
        // A null bitmap leaves the pad, the hint and all flags unchanged.
        if (bitmap != null) {
            binding.signaturePad.setSignatureBitmap(bitmap)
            binding.textViewSignHere.visibility = View.GONE
            signed = true
            empty = false
            dynamicallySet = true
        }
    }
}
