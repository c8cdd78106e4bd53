/*
 * Foreground service for location-based auto-sign checking that is started only when auto-sign can
 * run. The companion's start checks canAutoSign, starts or stops the service through the
 * ServiceLauncher and stores the outcome in a static running flag. Each create or start command
 * promotes the service with a notification whose text depends on location services. onStartCommand
 * starts AutoSignCheckingHelper, and destroy or task removal cancels it.
 */
package com.galrelor.wolmobile2.services

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.helpers.AutoSignManager
import com.galrelor.wolmobile2.helpers.NotificationHelper
import app.location.AppPreferences
import app.location.LocationHelper
import app.resources2.TextIds
import app.android.getAppString

class WolForegroundService : Service() {

    companion object {
        /**
         * Holds the last start decision or setRunning value, not a check of whether the service is
         * actually alive.
         */
        private var running = false

        fun isRunning(): Boolean {
            return running
        }

        fun setRunning(run: Boolean) {
            running = run
        }

        fun start() {
            val canStart = canAutoSign()
            if (canStart) log.startService {} else log.stopService()
            setRunning(canStart)
        }

        private fun canAutoSign(): Boolean {
            // All three must hold: an enabled auto-sign, the foreground-service location
            // preference and notifications allowed.
            return AutoSignManager.INSTANCE.hasEnabledAutoSign() && AppPreferences.INSTANCE.isLocationAccuracyForegroundService() && NotificationHelper.instance.isNotificationEnabled(WolApp.appContext)
        }

        private val log = ServiceLauncher(WolForegroundService::class.java)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun showNotification() {
        val channelType = NotificationHelper.NotificationChannelType.ChannelAutoSignService
        val title = getAppString(TextIds.autoSignNotificationTitle)
        // With location services off, the notification body warns about that instead of describing
        // auto-sign.
        val text = getAppString(if (LocationHelper.isLocationServiceEnabled(this)) TextIds.autoSignNotificationText else TextIds.locationDisabledNotificationText)

        val mBuilder = NotificationHelper.instance.buildNotificationBuilder(channelType, title, text, NotificationHelper.NotificationAction.ActionLearnMore)
        val notification: Notification = mBuilder.build()
        log.promoteToForeground(this, channelType.id, notification)
    }

    override fun onCreate() {
        super.onCreate()
        showNotification()
        log.onServiceReleased(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log.onServiceReleased(this)
        showNotification()

        AutoSignCheckingHelper.getInstance(this).start()

        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()

        AutoSignCheckingHelper.getInstance(this).cancel()
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)

        // Checking is cancelled when the app's task is removed, not only when the service is
        // destroyed.
        AutoSignCheckingHelper.getInstance(this).cancel()
    }

}
