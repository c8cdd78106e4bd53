/*
 * Runs one beacon-scanning session for a single auto-sign configuration on behalf of a
 * SignForegroundService. start stores the configuration, gets the application BeaconManager, adds
 * a parser and binds the service. The library then calls the service's onBeaconServiceConnect,
 * which forwards here to replace range notifiers, stop monitoring this configuration's regions and
 * start ranging them instead. Each ranging callback either triggers a sign-in when the ranged
 * region belongs to this configuration or calls SignForegroundService.resetBeaconMonitoring, then
 * runs a once-a-minute check of home data and location. stop clears the state and unbinds.
 */
package com.galrelor.wolmobile2.services

import app.api.WolApiClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.helpers.AutoSignManager
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.ErrorModel
import java.util.UUID
import app.location.AppLogger
import app.location.AppPreferences
import app.location.LocationHelper
import app.location.SingletonHolder
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region

class BeaconScanner private constructor(private val service: SignForegroundService) {

    /**
     * Instances are obtained through the companion's getInstance with the owning service, as
     * SignForegroundService does for every call.
     */
    companion object : SingletonHolder<BeaconScanner, SignForegroundService>(::BeaconScanner)

    private var beaconManager: BeaconManager? = null

    private var autoSign: AutoSignModel? = null

    /**
     * Start in milliseconds of the current one-minute check window; null means the next check
     * opens a new window.
     */
    private var lastCheckTime: Long? = null

    /**
     * Passed to getHome so the call refreshes home data while both its result and any error are
     * discarded.
     */
    private object HomeErrorCallback : (Any?, ErrorModel?) -> Unit {
        override fun invoke(data: Any?, error: ErrorModel?) {
            // Response is ignored
        }
    }

    private fun onBeaconsRanged(beacons: Collection<Beacon>, region: Region?) {
        if (beacons.isNotEmpty()) {
            val obj = beacons.iterator().next()
            AppLogger.log("The first beacon I see is about " + obj.getDistance() + " meters away. $obj")

            var signSvc = false
            val signIn = true
            // A region matches when its unique id equals the identifier built from this
            // configuration and one of its beacons, the same builder buildRegions uses for region
            // ids.
            if (autoSign?.beacons != null && autoSign!!.beacons!!.any { beacon -> AutoSignManager.INSTANCE.buildBeaconIdentifier(autoSign!!.identifier, beacon) == region?.getUniqueId() }) {
                if (autoSign != null && AutoSignManager.INSTANCE.shouldSignInOut(signIn, autoSign!!) && !(WolApp.isStarted)  ) {
                    // Skips starting a new sign-in while one is already in progress, since ranging
                    // keeps calling back for the same beacon.
                    if (autoSign!=null && !AutoSignManager.INSTANCE.getDoingSignProcess())
                        AutoSignManager.INSTANCE.performSignInOut(true, autoSign!!, null)
                    // Set whenever the sign-in conditions hold, even if no new sign-in was
                    // started, so the service is not reset below.
                    signSvc = true
                }
            }

            // Reached when the region is not this configuration's or the sign-in conditions fail;
            // the reset returns all regions to monitoring and stops the service.
            if (!signSvc ) {
                AppLogger.log("stopSignService0")
                SignForegroundService.resetBeaconMonitoring()
            }
        }

        // Runs on every callback, including ones with no beacons, so the minute timer advances
        // while nothing is in range.
        checkLocationTimeout()

        AppLogger.log("beacons = " + beacons.size + "  region = " + region!!.getUniqueId())

    }

    private fun stopRegionMonitoring() {
        val currentUserAutoSigns = AutoSignManager.INSTANCE.getCurrentUserAutoSigns()
        if (!currentUserAutoSigns.isNullOrEmpty()) {
            val regions = buildRegions()
            for (r in regions) {
                AppLogger.log("cccc = " + r.getUniqueId())
                beaconManager?.stopMonitoring(r)
            }
        }
    }

    private fun checkLocationTimeout() {
        if (AppPreferences.INSTANCE.isSignedIn()) {
            // Stop scanning once signed in
            AppLogger.log("stopSignService1")
            SignForegroundService.resetBeaconMonitoring()
        }

        // 1 minute
        if (lastCheckTime == null) {
            // Example: the first call sets T; a call at T+61000 gives duration 61000 > 60000, so
            // the check runs and the window is cleared for the next call.
            lastCheckTime = System.currentTimeMillis()
        }

        val duration = System.currentTimeMillis() - lastCheckTime!!
        if (duration > 60 * 1000) {
            lastCheckTime = null
            // Update Home

            WolApiClient.instance.getHome(HomeErrorCallback)

            // Check Location
            LocationHelper.requestLocation(WolApp.appContext) { location ->
                if ( location!=null ) {
                    val isWithin = LocationHelper.isWithinAutoSignRadius(location, autoSign)
                    // A null result means the radius could not be decided, so only a definite
                    // false resets monitoring.
                    if ( isWithin !=null && !isWithin ) {
                        SignForegroundService.resetBeaconMonitoring()
                    }
                }
            }
        }
    }

    /**
     * Returns an empty list when there is no configuration or auto-sign is off; beacons that are
     * disabled, lack uuid, major or minor, or fail UUID or toInt parsing are left out.
     */
    private fun buildRegions(): List<Region> {
        val regions = mutableListOf<Region>()
        if (autoSign != null) {
            if (autoSign!!.isAutoSignEnabled) {
                if (autoSign!!.beacons != null) {
                    for (beacon in autoSign!!.beacons!!) {
                        if (beacon.enabled != null && beacon.enabled!!) {
                            if (!beacon.uuid.isNullOrEmpty() && beacon.major != null && beacon.minor != null) {
                                val htmlId = AutoSignManager.INSTANCE.buildBeaconIdentifier(autoSign!!.identifier, beacon)
                                try {
                                    val id1 = Identifier.fromUuid(UUID.fromString(beacon.uuid))
                                    val id2 = Identifier.fromInt(beacon.major!!.toInt())
                                    val id3 = Identifier.fromInt(beacon.minor!!.toInt())
                                    val region = Region(htmlId, id1, id2, id3)
                                    regions.add(region)
                                } catch (e: Exception) {
                                    // Skip beacons whose settings cannot be parsed
                                }
                            }
                        }
                    }
                }
            }
        }
        return regions
    }

    fun onBeaconServiceConnect() {
        AppLogger.log("onBeaconServiceConnect")
        beaconManager?.let {
            // Clearing first keeps exactly one notifier from this scanner, even if the connect
            // callback fires more than once.
            it.removeAllRangeNotifiers()
            it.addRangeNotifier {beacons, region -> onBeaconsRanged(beacons, region) }
        }
        // Moves this auto-sign's regions from monitoring to ranging, whose callback signs in.
        stopRegionMonitoring()
        for (r in buildRegions()) beaconManager?.startRangingBeacons(r)
    }

    fun start(autoSignModel: AutoSignModel?) {
        // Resetting the timer makes the first ranging callback of a new session open a fresh
        // one-minute window.
        lastCheckTime = null
        autoSign = autoSignModel

        // Beacons and Sign In
        beaconManager = BeaconManager.getInstanceForApplication(WolApp.appContext)
        beaconManager?.getBeaconParsers()?.add(BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"))
        try {
            // Scheduled scan jobs are turned off only when no consumer is bound; any exception is
            // reported to Crashlytics and start continues to bind.
            if (beaconManager != null && !(beaconManager!!.isAnyConsumerBound())) {
                beaconManager!!.setEnableScheduledScanJobs(false)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Binding makes the library call the service's onBeaconServiceConnect, which is where
        // ranging actually begins.
        beaconManager?.bind(service)
    }

    fun stop() {
        lastCheckTime = null
        autoSign = null
        beaconManager?.unbind(service)
        beaconManager = null
    }
}
