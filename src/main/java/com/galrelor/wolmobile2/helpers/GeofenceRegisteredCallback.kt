/*
 * Success listener for geofence registration that only writes a log line.
 */
package com.galrelor.wolmobile2.helpers

import app.location.AppLogger

internal object GeofenceRegisteredCallback : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        AppLogger.log("geofence registered")
    }
}
