/*
 * Handles location update broadcasts. For the process-updates action it takes the last location
 * from the LocationResult. If LocationHelper judges that location to be outside the auto-sign
 * geofence and a reasonable jump, the receiver stores it and runs the auto sign check. An intent
 * with any other action stops location updates instead.
 */
package com.galrelor.wolmobile2.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import app.location.AppLogger
import app.location.LocationHelper
import app.location.LocationUpdater
import com.google.android.gms.location.LocationResult
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.helpers.AutoSignHelper2

class BackgroundLocationUpdatesBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == BG_SERVICE_RECEIVER_ACTION) {
            LocationResult.extractResult(intent)?.let { receivedResult ->
                val location: Location? = receivedResult.lastLocation
                if (
                    LocationHelper.isOutsideAutoSignGeofence(location) &&
                    LocationHelper.isReasonableJump(location)
                ) {
                    // The location is stored only when both checks pass, so a rejected fix never
                    // replaces lastLocation.
                    LocationHelper.lastLocation = location
                    location?.let { AutoSignHelper2.INSTANCE.checkAutoSign(it) }
                    // After an accepted fix is handled, updates are stopped unless the app reports
                    // itself as active.
                    if (!WolApp.accessors.isActive) {
                        LocationUpdater.getInstance(context).stopLocationUpdates()
                    }
                }
            } ?: AppLogger.log("Null location result for the background location update broadcast receiver")
        } else {
            // Any intent that does not carry BG_SERVICE_RECEIVER_ACTION turns location updates
            // off.
            AppLogger.log("BackgroundLocationUpdatesBroadcastReceiver.Stop updating action = ${intent.action}")
            LocationUpdater.getInstance(context).stopLocationUpdates()
        }
    }

    companion object BackgroundLocationReceiverCompanion {
        const val BG_SERVICE_RECEIVER_ACTION =
                "com.galrelor.wolmobile2.services.action.PROCESS_UPDATES"
    }
}
