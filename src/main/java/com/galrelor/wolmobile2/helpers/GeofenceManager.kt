/*
 * Turns the current user's auto-sign settings into Play services geofences and registers them.
 * refreshGeofences runs on a background thread. It removes the geofences tied to the shared
 * PendingIntent and reads the auto-signs. When fine location is granted, it builds geofences for
 * each enabled auto-sign through buildGeofenceRequests and passes them to startMonitoring. Removal
 * and registration use the same lazily created PendingIntent, so transitions reach one receiver
 * and earlier geofences can be cleared through it.
 */
package com.galrelor.wolmobile2.helpers

import android.Manifest
import android.app.PendingIntent
import app.android.hasPermission
import app.location.AppLogger
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.GeofenceModel
import kotlin.concurrent.thread

class GeofenceManager {
    private val geofencingClient = LocationServices.getGeofencingClient(WolApp.appContext)

    /**
     * Created on first use by GeofencePendingIntentProvider and reused, so removal and
     * registration share one PendingIntent.
     */
    private val geofencePendingIntentLazy = lazy(GeofencePendingIntentProvider)

    /**
     * Returns one entry per multi-geofence model, with null for invalid ones, or else one circle
     * from the auto-sign's coords. The list is empty when those coords or their latitude or
     * longitude are missing.
     */
    private fun buildGeofenceRequests(autoSignModel: AutoSignModel): List<Geofence?> {
        val multiGeofenceModels = autoSignModel.multiGeofence
        if (!multiGeofenceModels.isNullOrEmpty()) {
            return multiGeofenceModels.map {
                buildShapeGeofenceRequest(autoSignModel, it)
            }
        } else {
            // single circle geofence
            val resolvedAutoSignModelCoords = autoSignModel.coords
                    ?.takeIf { it.latitude != null && it.longitude != null } ?: return emptyList()
            // Radius defaults to 100 m and is raised to at least 100 m: null gives 100, 50 gives
            // 100, 250 stays 250.
            val radius = (resolvedAutoSignModelCoords.radius ?: 100.0).toFloat().run { if (this < 100.0F) 100.0F else this }

            val geofenceBuilder = Geofence.Builder()
                    .setRequestId(autoSignModel.identifier)
                    .setCircularRegion(resolvedAutoSignModelCoords.latitude!!, resolvedAutoSignModelCoords.longitude!!, radius)
            return listOf(buildGeofenceRequest(autoSignModel, geofenceBuilder))
        }
    }

    /**
     * Mode 0 means off. Sign-in off with sign-out on watches EXIT only; sign-in on with sign-out
     * off watches ENTER and DWELL; every other pair, both 0 included, watches all three.
     */
    private fun buildGeofenceRequest(autoSignModel: AutoSignModel, geofenceBuilder: Geofence.Builder): Geofence {
        when {
            autoSignModel.signInMode == 0 && autoSignModel.signOutMode != 0 -> {
                geofenceBuilder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
            }
            autoSignModel.signInMode != 0 && autoSignModel.signOutMode == 0 -> {
                // DWELL fires after staying inside for 1000 ms.
                geofenceBuilder.setLoiteringDelay(1000)
                geofenceBuilder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_DWELL)
            }
            else -> {
                geofenceBuilder.setLoiteringDelay(1000)
                geofenceBuilder.setTransitionTypes(
                    Geofence.GEOFENCE_TRANSITION_ENTER or
                    Geofence.GEOFENCE_TRANSITION_DWELL or
                    Geofence.GEOFENCE_TRANSITION_EXIT
                )
            }
        }

        geofenceBuilder.setExpirationDuration(Geofence.NEVER_EXPIRE)

        return geofenceBuilder.build()
    }

    /**
     * Returns null for a model that lacks its id or the coordinates its shape needs, or that has
     * an unknown shape type. Request ids join the identifier and the model id, e.g. A and 7 give
     * A_7.
     */
    private fun buildShapeGeofenceRequest(autoSignModel: AutoSignModel, geofenceModel: GeofenceModel): Geofence? {
        return when {
            geofenceModel.shape_type == GeofenceModel.ShapeType.circle -> {
                if (geofenceModel.id == null || geofenceModel.shape == null || geofenceModel.shape!!.latitude == null || geofenceModel.shape!!.longitude == null) {
                    // invalid object, skip
                    null
                } else {
                    val geofenceId = "${autoSignModel.identifier}_${geofenceModel.id}"
                    // Radius defaults to 100 m here, without the 100 m minimum of the
                    // single-circle path.
                    val geofenceBuilder = Geofence.Builder()
                            .setRequestId(geofenceId)
                            .setCircularRegion(geofenceModel.shape!!.latitude!!, geofenceModel.shape!!.longitude!!, (geofenceModel.shape!!.radius
                                    ?: 100.0).toFloat())
                    buildGeofenceRequest(autoSignModel, geofenceBuilder)
                }
            }
            geofenceModel.shape_type == GeofenceModel.ShapeType.polygon -> {
                if (geofenceModel.id == null || geofenceModel.shape == null || geofenceModel.shape!!.vertices == null
                        || geofenceModel.shape!!.boundary == null || geofenceModel.shape!!.boundary!!.latitude == null || geofenceModel.shape!!.boundary!!.longitude == null) {
                    // invalid object, skip
                    null
                } else {
                    val geofenceId = "${autoSignModel.identifier}_${geofenceModel.id}"
                    // A polygon is registered as a circle around its boundary centre with the
                    // boundary radius; vertices must be present but do not shape the region.
                    val geofenceBuilder = Geofence.Builder()
                            .setRequestId(geofenceId)
                            .setCircularRegion(geofenceModel.shape!!.boundary!!.latitude!!, geofenceModel.shape!!.boundary!!.longitude!!, (geofenceModel.shape!!.boundary!!.radius
                                    ?: 100.0).toFloat())
                    buildGeofenceRequest(autoSignModel, geofenceBuilder)
                }
            }
            else -> {
                // invalid object, skip
                null
            }
        }
    }

    /**
     * Returns early for an empty or all-null list, since all is true on an empty list.
     * Registration is asynchronous, and success and failure are reported through the listeners.
     */
    private fun startMonitoring(geofenceRequest: List<Geofence?>) {
        if (geofenceRequest.all { it == null }) {
            // nothing to start monitoring since there are no zones since we have an empty list of requests
            return
        }

        val geofenceRequest = GeofencingRequest.Builder()
                .setInitialTrigger(0)
                .addGeofences(geofenceRequest)
                .build()

        try {
            geofencingClient.addGeofences(geofenceRequest, getPendingIntent())
                    .addOnSuccessListener { GeofenceRegisteredCallback.invoke(it) }
                    .addOnFailureListener { logFailure(it) }
        } catch (securityException: SecurityException) {
            // addGeofences throws SecurityException when location permission is missing; it is
            // logged and sent to Crashlytics so the calling thread survives.
            AppLogger.log("geofencingStartMonitoring.SecurityException")
            FirebaseCrashlytics.getInstance().recordException(securityException)
        }
    }

    /**
     * The stack trace goes to standard error, not AppLogger, which gets only the separator lines.
     */
    private fun logFailure(exception: Exception) {
        AppLogger.log("--------------------")
        exception.printStackTrace()
        AppLogger.log("--------------------")
    }

    private fun getPendingIntent(): PendingIntent = geofencePendingIntentLazy.value

    /**
     * Each call starts a new thread. Removing first means disabled or deleted auto-signs stop
     * being watched, and without permission or auto-signs nothing is added back.
     */
    fun refreshGeofences() {
        thread {
            geofencingClient.removeGeofences(getPendingIntent())

            val autoSigns = AutoSignManager.INSTANCE.getCurrentUserAutoSigns()

            if (WolApp.appContext.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && autoSigns != null) {
                val geofenceRequests = arrayListOf<Geofence?>()

                autoSigns.forEach { autoSignModel ->
                    if (autoSignModel.autoSignEnabled()) {
                        geofenceRequests.addAll(buildGeofenceRequests(autoSignModel))
                    }
                }

                startMonitoring(geofenceRequests.toList())
            }
        }
    }

    companion object {
        private val instance = GeofenceManager()
        fun getInstance() = this.instance
    }
}
