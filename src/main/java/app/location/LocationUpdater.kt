package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.android.hasPermission
import com.galrelor.wolmobile2.services.BackgroundLocationUpdatesBroadcastReceiver
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

/**
 * Background location updates for auto sign. The fused provider delivers each fix to
 * BackgroundLocationUpdatesBroadcastReceiver, which filters it, runs the auto sign check and stops
 * the updates again unless a geofence dwell keeps the app active.
 */
class LocationUpdater private constructor(context: Context) {

    companion object : SingletonHolder<LocationUpdater, Context>(::LocationUpdater)

    // The application context, so the process-wide instance holds no receiver or service.
    private val appContext = context.applicationContext
    private val client = LocationServices.getFusedLocationProviderClient(appContext)
    private val pendingIntent = PendingIntent.getBroadcast(
        appContext,
        0,
        Intent(appContext, BackgroundLocationUpdatesBroadcastReceiver::class.java)
            .setAction(BackgroundLocationUpdatesBroadcastReceiver.BG_SERVICE_RECEIVER_ACTION),
        // Mutable, so the provider can add the LocationResult to the intent.
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // The request throws without location permission; nothing starts until it is granted.
        if (!appContext.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) return
        // Starting again replaces the running request for the same PendingIntent.
        val request = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10_000)
            .setFastestInterval(5_000)
        client.requestLocationUpdates(request, pendingIntent)
    }

    fun stopLocationUpdates() {
        client.removeLocationUpdates(pendingIntent)
    }
}
