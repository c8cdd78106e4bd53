/*
 * Schedules a unique periodic WorkManager job every 15 minutes whose only work is recording an
 * analytics event and reporting success.
 */
package com.galrelor.wolmobile2.services

import analytics.Analytics
import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

class PeriodWorker(private val context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    companion object {

        fun schedule(context: Context) {
            val request : PeriodicWorkRequest = PeriodicWorkRequest.Builder(PeriodWorker::class.java, 15 * 60 * 1000L, TimeUnit.MILLISECONDS).build()
            // With REPLACE, calling schedule again swaps the job under this unique name instead of
            // adding a second one.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("ForegroundServicePeriodic", ExistingPeriodicWorkPolicy.REPLACE, request)
        }
    }
    override fun doWork(): Result {
        Analytics.track(Analytics.AnalyticsEvent.PERIODIC_WORKER_ALERT)
        return Result.success()
    }
}
