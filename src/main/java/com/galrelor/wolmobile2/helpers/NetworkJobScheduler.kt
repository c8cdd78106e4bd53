/*
 * Keeps one shared scheduler that registers a persisted JobScheduler job for
 * NetworkSchedulerService, which runs whenever any network is available. The companion object also
 * offers helpers that read Wi-Fi state. scheduleIfNeeded does nothing below API 26 and otherwise
 * calls scheduleJob. scheduleJob cancels and then re-registers job id 0, so repeated calls leave
 * at most one pending job.
 */
package com.galrelor.wolmobile2.helpers

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.services.NetworkSchedulerService

class NetworkJobScheduler
{
    companion object
    {
        private val instance = NetworkJobScheduler()

        fun getInstance(): NetworkJobScheduler
        {
            return instance
        }

        // From Android 11 (R) on, this returns null without reading connection info. Below that it
        // returns the SSID string that WifiManager reports for the current connection.
        fun getSsid(context: Context): String?
        {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return null
            }
            return wifiManager.connectionInfo.ssid
        }

        fun isWifiEnabled2(context: Context): Boolean
        {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            return wifiManager.isWifiEnabled
        }
    }

    fun scheduleIfNeeded()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        scheduleJob()
    }

    fun scheduleJob()
    {
        val builder = JobInfo.Builder(0, ComponentName(WolApp.appContext, NetworkSchedulerService::class.java))
        val jobInfo = builder
            .setRequiresCharging(false)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            // persist the task across boots
            .setPersisted(true)
            .build()
        val jobScheduler = WolApp.appContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // The builder above also uses id 0, so cancelling id 0 first drops any earlier copy before
        // the new one is scheduled.
        jobScheduler.cancel(0)
        jobScheduler.schedule(jobInfo)
    }
}
