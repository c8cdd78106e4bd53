/*
 * Signs in or out automatically once a location is known, or stops the signing foreground service.
 * onAutoSignChanged is the entry point: it stops the service at once for mode -1 or a missing
 * model, and otherwise hands off to signWhenLocated. That method acts at once on a recent cached
 * location, or requests one and acts in the callback. applyAutoSign then picks the action from the
 * mode.
 */
package com.galrelor.wolmobile2.services

import android.content.Context
import app.location.LocationHelper
import app.location.SingletonHolder
import com.galrelor.wolmobile2.helpers.AutoSignManager
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.ZoneModel

class AutoSignHelper private constructor(private val context: Context) {
    // 0 signs out, 1 signs in, anything else stops the foreground service
    private fun applyAutoSign(autoSignMode: Int, autoSign: AutoSignModel?, zone: ZoneModel?) {
        when (autoSignMode) {
            0 -> AutoSignManager.INSTANCE.performSignInOut(false, autoSign, zone)
            1 -> AutoSignManager.INSTANCE.performSignInOut(true, autoSign, zone)
            else -> SignForegroundService.stop()
        }
    }

    private fun signWhenLocated(
        autoSignMode: Int,
        autoSign: AutoSignModel?,
        zone: ZoneModel?
    ) {
        if (LocationHelper.isRecentLocation(LocationHelper.lastLocation)) {
            applyAutoSign(autoSignMode, autoSign, zone)
        } else {
            // The lambda does not read the delivered location; it only reruns applyAutoSign with
            // the captured arguments.
            LocationHelper.requestLocation(context) { applyAutoSign(autoSignMode, autoSign, zone) }
        }
    }

    fun onAutoSignChanged(autoSignMode: Int, autoSign: AutoSignModel?, zone: ZoneModel?) {
        if (autoSignMode == -1 || autoSign == null) {
            SignForegroundService.stop()
            return
        }
        // A mode such as 2 still passes this check, waits for a location, and then stops the
        // service through the else branch of applyAutoSign.
        signWhenLocated(autoSignMode, autoSign, zone)
    }

    companion object : SingletonHolder<AutoSignHelper, Context>(::AutoSignHelper)
}
