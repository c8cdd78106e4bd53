/*
 * Starts location updates and the foreground service when the device gains a usable network or
 * when Wi-Fi is switched off. Connectivity broadcasts go through handleConnectivityChange, which
 * returns early unless the active network passes its checks. Wi-Fi state broadcasts act only on
 * the disabled state, and other actions are ignored.
 */
package com.galrelor.wolmobile2.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import app.location.AppLogger
import app.location.LocationUpdater
import com.galrelor.wolmobile2.helpers.NetworkJobScheduler

class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> handleConnectivityChange(context)
            WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                // A missing extra reads as WIFI_STATE_UNKNOWN, which, like the enabling and
                // enabled states, falls through with no action.
                val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    AppLogger.debug(" ----- Wifi Disconnected ----- ")
                    LocationUpdater.getInstance(context).startLocationUpdates()
                    WolForegroundService.start()
                }
            }
        }
    }

    /**
     * Checks the active network and, only if it passes, logs the SSID and starts location updates
     * and the foreground service.
     */
    private fun handleConnectivityChange(context: Context) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // On API 23 and later, the active network must have both the INTERNET and VALIDATED
        // capabilities. Older devices check only NetworkInfo.isConnected, because getActiveNetwork
        // needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork ?: return
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return

            if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            ) return
        } else {
            if (connectivityManager.activeNetworkInfo?.isConnected != true) return
        }

        // The SSID is used only for the log line.
        val ssid = NetworkJobScheduler.getSsid(context)
        AppLogger.debug(" -- Wifi connected ---  SSID $ssid")
        LocationUpdater.getInstance(context).startLocationUpdates()
        WolForegroundService.start()
    }
}
