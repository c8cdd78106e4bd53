/*
 * Supplies the broadcast PendingIntent that delivers geofence transitions to
 * GeofenceTransitionReceiver; GeofenceManager uses it as a lazy initializer.
 */
package com.galrelor.wolmobile2.helpers

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.services.GeofenceTransitionReceiver

internal object GeofencePendingIntentProvider : (() -> PendingIntent) {
    override fun invoke(): PendingIntent {
        with(WolApp.appContext) {
            val intent = Intent(this, GeofenceTransitionReceiver::class.java)

            // Android 12 and later require an explicit mutability flag; mutable lets the location
            // service add the transition data to the intent.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
    }
}
