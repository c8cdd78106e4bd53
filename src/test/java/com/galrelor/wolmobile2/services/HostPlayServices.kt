package com.galrelor.wolmobile2.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part of Google Play services' location APIs, which have no service here: the fused
 * provider answers with the device's [location] and keeps the PendingIntent updates go to, the
 * geofencing client keeps the geofences the app registers; [deliverLocation] and [transition] then
 * send the PendingIntents as Play services would. The app's calls stay as written.
 */
@Implements(LocationServices::class)
class HostPlayServices {
    companion object {
        /** Where the device is. */
        @Volatile var location: Location? = null
        /**
         * Only a PendingIntent given to requestLocationUpdates is kept here. It stays null until
         * the app asks for updates, and deliverLocation throws on null.
         */
        @Volatile var updates: PendingIntent? = null
        @Volatile var geofences: GeofencingRequest? = null
        @Volatile var geofenceIntent: PendingIntent? = null

        /**
         * The fields are static, so a test's device position, update target and geofences outlive
         * it unless they are cleared here.
         */
        fun reset() {
            location = null; updates = null; geofences = null; geofenceIntent = null
        }

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client(FusedLocationProviderClient::class.java)

        @JvmStatic
        @Implementation
        fun getGeofencingClient(context: Context): GeofencingClient = client(GeofencingClient::class.java)

        /**
         * Every client method answers with a finished Task, so the app's success listeners run
         * with no service behind them. Methods not named below get a Task of null.
         */
        private fun <T> client(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            val pendingIntent = args?.filterIsInstance<PendingIntent>()?.firstOrNull()
            // Object's own methods also come through this handler. Without these cases, hashCode
            // would return a Task where an Int is needed and fail with a ClassCastException.
            when (method.name) {
                "getCurrentLocation", "getLastLocation" -> Tasks.forResult(location)
                "requestLocationUpdates" -> { if (pendingIntent != null) updates = pendingIntent; Tasks.forResult<Void>(null) }
                "removeLocationUpdates" -> { if (pendingIntent != null) updates = null; Tasks.forResult<Void>(null) }
                "addGeofences" -> { geofences = args!![0] as GeofencingRequest; geofenceIntent = pendingIntent; Tasks.forResult<Void>(null) }
                "removeGeofences" -> { geofences = null; Tasks.forResult<Void>(null) }
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                "toString" -> "host ${type.simpleName}"
                else -> Tasks.forResult<Void>(null)
            }
        })

        /** A fix from the fused provider to the app's location updates, as Play services sends it. */
        fun deliverLocation(context: Context, fix: Location) {
            // Set first, so a getLastLocation made while the update is handled returns the same
            // fix.
            location = fix
            updates!!.send(context, 0, Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(fix))))
        }

        /** A geofence transition at [fix], sent to the app's geofence PendingIntent. */
        fun transition(context: Context, transition: Int, fix: Location) {
            location = fix
            geofenceIntent!!.send(context, 0, Intent()
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.triggering_location", fix))
        }

        /**
         * A 10 m accuracy from the "fused" provider. The time defaults to now.
         */
        fun fix(latitude: Double, longitude: Double, time: Long = System.currentTimeMillis()) = Location("fused").apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 10f
            this.time = time
        }
    }
}
