/*
 * Runs the auto sign-in/out check immediately and then every 15 minutes on the main thread. It
 * also triggers the check whenever the PERIODIC_WORKER_ALERT event reaches its
 * PeriodicUpdateReceiver. start() sets up both triggers and cancel() removes both. The constructor
 * is private, so instances come only through the SingletonHolder companion.
 */
package com.galrelor.wolmobile2.services

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Handler
import android.os.Looper
import analytics.Analytics
import app.location.AppLogger
import app.location.SingletonHolder
import com.galrelor.wolmobile2.helpers.AutoSignManager

class AutoSignCheckingHelper private constructor(private val context: Context) {

    companion object : SingletonHolder<AutoSignCheckingHelper, Context>(::AutoSignCheckingHelper)

    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable is used, so removeCallbacks can find and drop the pending run.
     */
    private val checkRunnable = Runnable { run() }
    private val periodicUpdateReceiver: BroadcastReceiver = PeriodicUpdateReceiver()

    // Runs the auto sign check and schedules the next run in 15 minutes.
    private fun run() {
        AppLogger.log("AutoSignCheckingHelper.start.Runnable.run")
        AutoSignManager.INSTANCE.checkShouldDoSignInOut(context)
        handler.apply {
            // Dropping any pending run before posting keeps at most one check queued.
            removeCallbacks(checkRunnable)
            postDelayed(checkRunnable, 900000)
        }
    }

    fun start() {
        PeriodWorker.schedule(context)
        Analytics.unregisterReceiver(context, periodicUpdateReceiver)
        Analytics.register(
            context,
            Analytics.AnalyticsEvent.PERIODIC_WORKER_ALERT,
            periodicUpdateReceiver
        )
        handler.apply {
            removeCallbacks(checkRunnable)
            // This calls the class's private run() directly, so the first check happens
            // synchronously inside start() before the next one is posted.
            run()
        }
    }

    fun cancel() {
        AppLogger.log("AutoSignCheckingHelper.cancel")
        handler.removeCallbacks(checkRunnable)
        Analytics.unregisterReceiver(context, periodicUpdateReceiver)
    }
}
