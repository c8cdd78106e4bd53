/*
 * Foreground service that, per start request, either hosts beacon scanning or hands a sign-in or
 * sign-out to AutoSignHelper. startSignService packs the request into intent extras that
 * onStartCommand reads back; each start shows the matching notification and promotes the service
 * through the ServiceLauncher before dispatching on the isBeacon flag. As the BeaconConsumer, it
 * forwards the library's connect callback to BeaconScanner and stops that scanner on unbind and
 * destroy. resetBeaconMonitoring puts every enabled beacon region of the current user's auto-signs
 * back under monitoring when a consumer is bound, drops range notifiers and then stops the
 * service.
 */
package com.galrelor.wolmobile2.services

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.binding.UriUtils
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.helpers.AutoSignManager
import com.galrelor.wolmobile2.helpers.NotificationHelper
import com.galrelor.wolmobile2.helpers.NetworkJobScheduler
import com.galrelor.wolmobile2.models.AutoSignModel
import com.galrelor.wolmobile2.models.ZoneModel
import java.util.UUID
import app.location.AppLogger
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region
import app.resources2.TextIds
import app.android.getAppString
import app.android.isNetworkAvailable

class SignForegroundService : Service(), BeaconConsumer {

    companion object {

        /**
         * The ServiceLauncher held as log performs every start, stop, foreground promotion and
         * release call in this class.
         */
        private val log = ServiceLauncher(SignForegroundService::class.java)

        fun startSignService(isBeacon: Boolean, signIn: Boolean, autoSign: AutoSignModel, zone: ZoneModel? = null) {
            log.startService {
                it.putExtra("isBeacon", isBeacon)
                // Encoded as 1 or 0 so that onStartCommand can use -1 for a missing value;
                // showNotification treats only 1 as sign-in.
                it.putExtra("signIn", if (signIn) 1 else 0)
                // Both models travel as parcelables and are read back with getParcelableExtra
                // under the same keys.
                it.putExtra("AutoSign", autoSign)
                it.putExtra("zone", zone)
            }
        }

        fun resetBeaconMonitoring() {
            // Regions are handed back to monitoring before the service stops, so beacon detection
            // continues through monitoring after ranging ends.
            refreshBeaconRegions()
            log.stopService()
        }

        /** Stops the service (once a pending start has been handled). */
        fun stop() {
            log.stopService()
        }


        private fun refreshBeaconRegions() {
            val bm = BeaconManager.getInstanceForApplication(WolApp.appContext)
            if (bm.isAnyConsumerBound()) {
                addRegions(bm)
                // Removing range notifiers detaches BeaconScanner's ranging callback, so it no
                // longer triggers sign-ins or resets.
                bm.removeAllRangeNotifiers()
            }
        }

        private fun addRegions(bm: BeaconManager) {
            val autoSigns = AutoSignManager.INSTANCE.getCurrentUserAutoSigns()
            if (!autoSigns.isNullOrEmpty()) {
                val regions = buildRegions(autoSigns)
                for (r in regions) bm.startMonitoring(r)
            }
        }

        /**
         * Same filtering as BeaconScanner.buildRegions but across all given auto-signs; for
         * example a configuration with one enabled and one disabled beacon adds one region.
         */
        private fun buildRegions(autoSigns: List<AutoSignModel>): List<Region> {
            val regions = mutableListOf<Region>()
            for (autoSign in autoSigns) {
                if (autoSign.isAutoSignEnabled) {
                    if (autoSign.beacons != null) {
                        for (beacon in autoSign.beacons!!) {
                            if (beacon.enabled != null && beacon.enabled!!) {
                                if (!beacon.uuid.isNullOrEmpty() && beacon.major != null && beacon.minor != null) {
                                    val htmlId = AutoSignManager.INSTANCE.buildBeaconIdentifier(autoSign.identifier, beacon)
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

        fun isBluetoothAvailable(): Boolean {
            try {
                val bm = BeaconManager.getInstanceForApplication(WolApp.appContext)
                if (!bm.checkAvailability()) {
                    AppLogger.log("Bluetooth not available")
                    return false
                }
                return true
            } catch (e: Exception) {
                return false
            }
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun showNotification(isBeacon: Boolean, signIn: Int) {
        val channelType = NotificationHelper.NotificationChannelType.ChannelSignForegroundService

        // Beacon mode overrides the sign flag; otherwise 1 picks the sign-in texts and any other
        // value, including -1, picks the sign-out texts.
        val titleId = if (isBeacon) TextIds.beaconNotificationTitle else if (signIn == 1) TextIds.signInNotificationTitle else TextIds.signOutNotificationTitle
        val textId = if (isBeacon) TextIds.beaconNotificationText else if (signIn == 1) TextIds.signInNotificationText else TextIds.signOutNotificationText

        val title = getAppString(titleId)
        var text = getAppString(textId)
        // Offline, only the body text is replaced; the title still reflects the request.
        if (!isNetworkAvailable()) {
            text = getAppString(TextIds.noNetworkNotificationText)
        }

        val mBuilder = NotificationHelper.instance.buildNotificationBuilder(channelType, title, text)
        val notification: Notification = mBuilder.build()
        log.promoteToForeground(this, channelType.id, notification)
    }

    override fun onBeaconServiceConnect() {
        BeaconScanner.getInstance(this).onBeaconServiceConnect()
    }

    override fun onCreate() {
        super.onCreate()

        // Promotes immediately with default values, before any start request has been read.
        showNotification(false, -1)
        log.onServiceReleased(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With a null intent, as on a sticky restart, defaults give isBeacon false, signIn -1 and
        // null models, which go to AutoSignHelper.
        val isBeacon = intent?.getBooleanExtra("isBeacon", false) ?: false
        val signIn = intent?.getIntExtra("signIn", -1) ?: -1
        val autoSign = if (intent != null) {
            // The class-typed getParcelableExtra overload is used when UriUtils.isAndroid13OrLater
            // is true, the untyped one otherwise.
            if (UriUtils.isAndroid13OrLater()) intent.getParcelableExtra("AutoSign", AutoSignModel::class.java) else intent.getParcelableExtra<AutoSignModel>("AutoSign")
        } else {
            null
        }

        val zone = if (intent != null) {
            if (UriUtils.isAndroid13OrLater()) intent.getParcelableExtra("zone", ZoneModel::class.java) else intent.getParcelableExtra<ZoneModel>("zone")
        } else {
            null
        }

        showNotification(isBeacon, signIn)
        log.onServiceReleased(this)
        if (isBeacon) {

            BeaconScanner.getInstance(this).start(autoSign)

        } else {
            AppLogger.log("SignForegroundService.onStartCommand")

            AutoSignHelper.getInstance(this@SignForegroundService).onAutoSignChanged(signIn, autoSign, zone)
        }


        // START_STICKY lets the system recreate the service after it is killed, redelivering no
        // intent, which the null defaults above handle.
        return START_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Beacons Scanner
        BeaconScanner.getInstance(this).stop()

        // Scanning stops whenever the service is unbound, as well as on destroy.
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        // Beacons Scanner
        BeaconScanner.getInstance(this).stop()

        super.onDestroy()
    }

}
