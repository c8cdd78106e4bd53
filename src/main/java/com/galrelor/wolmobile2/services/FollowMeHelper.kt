/*
 * Repeats a location-and-upload cycle every five minutes on the main looper until stopped. When
 * LocationUpdatesService says it should run, a location is requested, and a non-null result
 * triggers a GPS update through WolApiClient. Otherwise the service is asked to start or stop
 * itself. start waits the full delay before the first run, and each run schedules the next, so
 * stop is the only way to end the cycle.
 */
package com.galrelor.wolmobile2.services

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import app.api.WolApiClient
import app.location.AppLogger
import app.location.LocationHelper
import app.location.SingletonHolder

class FollowMeHelper private constructor(private val context: Context) {
    /**
     * 5 × 60 × 1000 = 300000 ms between runs.
     */
    private val delayMillis = 5 * 60 * 1000L
    private val handler = Handler(Looper.getMainLooper())
    private val followRunnable = object : Runnable {
        override fun run() {
            AppLogger.log("FollowMeHelper.runnable")
            if (LocationUpdatesService.shouldServiceRun()) {
                LocationHelper.requestLocation(context, LocationUpdateCallback)
            } else {
                // The runnable still reschedules itself in this branch, so it keeps checking the
                // service every cycle.
                LocationUpdatesService.startOrStopService()
            }
            // Removing before posting keeps at most one pending copy, even if run is also called
            // directly.
            handler.removeCallbacks(this)
            handler.postDelayed(this, delayMillis)
        }
    }

    fun start() {
        // Calling start again resets the countdown rather than adding a second chain of runs.
        handler.removeCallbacks(followRunnable)
        handler.postDelayed(followRunnable, delayMillis)
    }

    fun stop() {
        handler.removeCallbacks(followRunnable)
    }

    companion object : SingletonHolder<FollowMeHelper, Context>(::FollowMeHelper) {
        private object LocationUpdateCallback: (Location?) -> Unit {
            override fun invoke(location: Location?) {
                if (location == null) {
                    AppLogger.log("null location when updating location")
                } else {
                    AppLogger.log("New location updated")
                    // The fixed location is not passed here; it only triggers the upload.
                    WolApiClient.instance.updateGps(FollowMeErrorCallback)
                }
            }

            private object FollowMeErrorCallback : (Any?) -> Unit {
                /**
                 * The callback's argument is discarded, so whatever updateGps reports produces no
                 * action.
                 */
                override fun invoke(p1: Any?) {}
            }
        }
    }
}
