/*
 * Schedules a unique WorkManager job every 15 minutes, whose only work is to start location
 * updates on the UI thread.
 */
package com.galrelor.wolmobile2.services

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.binding.UiDispatcher
import app.location.AppLogger
import app.location.LocationUpdater
import java.util.concurrent.TimeUnit

class AutoSignWorker(val context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {

        // This only posts the start call. doWork reports success right away without waiting for
        // the updates to begin.
        UiDispatcher.runOnUiThread(context) {
            AppLogger.log("AutoSignWorker.doWork")
            context.let {
                LocationUpdater.getInstance(context).startLocationUpdates()
            }
        }
        return Result.success()
    }

    companion object {
        fun scheduleWork(context: Context) {
            // 900000 ms is 15 minutes, the shortest repeat interval WorkManager allows for
            // periodic work.
            val scheduler = PeriodicWorkRequest.Builder(
                AutoSignWorker::class.java,
                900000L,
                TimeUnit.MILLISECONDS
            )
                .build()
            // With REPLACE, calling scheduleWork again cancels the job already queued under this
            // unique name and enqueues the new request.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "AutoSignWorkerUniqueWorkName",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    scheduler
                )
        }
    }

}
