package com.galrelor.wolmobile2

import androidx.appcompat.app.AppCompatActivity
import app.binding.PinCodeDialog
import app.location.AppPreferences

/**
 * Base of the PIN-protected screens: when a PIN is set and the app comes to the foreground (started
 * anew or back from the background), the lock is shown, by biometrics where they are enabled.
 */
open class BasePinActivity : AppCompatActivity() {

    override fun onStart() {
        // Read before super.onStart(), which counts this activity as started.
        val fromBackground = !WolApp.isStarted
        super.onStart()
        if (fromBackground && AppPreferences.INSTANCE.pinCode != null) {
            PinCodeDialog.BiometricHelper.authenticate(this, {}, {})
        }
    }
}
