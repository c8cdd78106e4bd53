package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

/**
 * One fresh fix from the fused location provider. The callback gets null when no fix can be had
 * (no permission, location off, or the provider fails).
 */
class GoogleFusedLocationHelper private constructor(context: Context) {

    companion object : SingletonHolder<GoogleFusedLocationHelper, Context>(::GoogleFusedLocationHelper)

    private val client = LocationServices.getFusedLocationProviderClient(context.applicationContext)

    @SuppressLint("MissingPermission")
    fun requestLocation(callback: (Location?) -> Unit) {
        try {
            client.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, null)
                .addOnCompleteListener { task -> callback(if (task.isSuccessful) task.result else null) }
        } catch (e: SecurityException) {
            callback(null)
        }
    }
}
