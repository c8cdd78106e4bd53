package com.galrelor.wolmobile2.services

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.android.appString
import app.location.AppPreferences
import app.location.LocationFilter
import app.resources2.TextIds
import com.galrelor.wolmobile2.helpers.NotificationHelper

class LocationUpdatesService : Service() {

    companion object LocationUpdatesServiceCompanion {
        private val serviceLogger = ServiceLauncher<LocationUpdatesService>(LocationUpdatesService::class.java)

        fun getServiceLogger(): ServiceLauncher<LocationUpdatesService> {
            return serviceLogger
        }

        fun startOrStopService() {
            if (shouldServiceRun()) {
                getServiceLogger().startService()
            } else {
                getServiceLogger().stopService()
            }
        }

        /**
         * This is not a pure query. When auto follow is on, it also clears manual follow in
         * preferences, so the two modes are never both set after a call.
         */
        fun shouldServiceRun(): Boolean {
            if (AppPreferences.isAutoFollow()) {
                AppPreferences.setManualFollow(false)
            }
            // The service runs only for a signed-in user who has either follow mode enabled.
            return (AppPreferences.isAutoFollow() || AppPreferences.isManualFollow()) && AppPreferences.isSignedIn()
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    private fun showForegroundNotification() {
        val title = AppPreferences.getSavedUser()?.current_location?.name ?: TextIds.defaultLocationName.appString
        val text =
            if (LocationFilter.isLocationServiceEnabled(this))
                TextIds.locationServiceOn.appString
            else
                TextIds.locationServiceOff.appString
        val channelType = NotificationHelper.NotificationChannelType.ChannelLocationFollowingForegroundService
        val notification: Notification = NotificationHelper.getInstance()
            .buildNotificationBuilder(
                channelType,
                title,
                text
            )
            .c()
        // Promoting to foreground happens in both onCreate and onStartCommand, so the service is
        // in the foreground soon after each start request.
        serviceLogger.promoteToForeground(this, channelType.notificationId, notification)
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
        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // onStartCommand receives a null intent. The intent is never read here, so a null is fine.
        return START_STICKY
    }

    /**
     * Following stops when the user removes the task, even though the service itself may keep
     * running.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        FollowMeHelper.getInstance(this).stop()
    }
}
