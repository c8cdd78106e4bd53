/*
 * A foreground service that runs FollowMeHelper while following is on and the user is signed in.
 * startOrStopService in the companion reads preferences and starts or stops the service through a
 * ServiceLauncher. onCreate and onStartCommand promote the service to the foreground with a
 * notification showing the saved user's current location. onStartCommand starts FollowMeHelper,
 * and onDestroy and onTaskRemoved stop it.
 */
package com.galrelor.wolmobile2.services

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.android.getAppString
import app.location.AppPreferences
import app.location.LocationHelper
import app.resources2.TextIds
import com.galrelor.wolmobile2.helpers.NotificationHelper

class LocationUpdatesService : Service() {

    companion object LocationUpdatesServiceCompanion {
        private val serviceLogger = ServiceLauncher(LocationUpdatesService::class.java)

        fun getServiceLogger(): ServiceLauncher {
            return serviceLogger
        }

        fun startOrStopService() {
            if (shouldServiceRun()) {
                getServiceLogger().startService {}
            } else {
                getServiceLogger().stopService()
            }
        }

        /**
         * This has a side effect: when auto-follow is on, manual-follow is cleared, so the two
         * flags are never both on after this call. Example: auto off, manual on and signed in
         * gives true; the same settings while signed out give false.
         */
        fun shouldServiceRun(): Boolean {
            if (AppPreferences.INSTANCE.isAutoFollow()) {
                AppPreferences.INSTANCE.setManualFollow(false)
            }
            return (AppPreferences.INSTANCE.isAutoFollow() || AppPreferences.INSTANCE.isManualFollow()) && AppPreferences.INSTANCE.isSignedIn()
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    private fun showForegroundNotification() {
        // Falls back to the default location name when there is no saved user, no current
        // location, or no name.
        val title = AppPreferences.INSTANCE.getSavedUser()?.current_location?.name ?: getAppString(TextIds.defaultLocationName)
        val text =
            if (LocationHelper.isLocationServiceEnabled(this))
                getAppString(TextIds.locationServiceOn)
            else
                getAppString(TextIds.locationServiceOff)
        val channelType = NotificationHelper.NotificationChannelType.ChannelLocationFollowingForegroundService
        val notification: Notification = NotificationHelper.instance
            .buildNotificationBuilder(
                channelType,
                title,
                text
            )
            .build()
        // Runs from onCreate and again on each onStartCommand, so the notification text reflects
        // whether location services are on at that moment.
        serviceLogger.promoteToForeground(this, channelType.id, notification)
    }

    override fun onCreate() {
        super.onCreate()
        showForegroundNotification()
        getServiceLogger().onServiceReleased(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        FollowMeHelper.getInstance(this).stop()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        getServiceLogger().onServiceReleased(this@LocationUpdatesService)
        showForegroundNotification()
        FollowMeHelper.getInstance(this@LocationUpdatesService).start()
        // START_STICKY lets the system recreate the service after it is killed and call
        // onStartCommand again with a null intent, which is why intent is nullable.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Following stops when the app's task is removed, but the service itself is not stopped
        // here.
        FollowMeHelper.getInstance(this).stop()
    }
}
