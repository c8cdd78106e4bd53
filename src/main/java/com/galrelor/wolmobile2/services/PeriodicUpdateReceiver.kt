/*
 * Runs the auto sign-in/out check on every broadcast it receives; AutoSignCheckingHelper registers
 * it for the PERIODIC_WORKER_ALERT event.
 */
package com.galrelor.wolmobile2.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.location.AppLogger
import com.galrelor.wolmobile2.helpers.AutoSignManager

class PeriodicUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AppLogger.log("AutoSignCheckingHelper.periodicUpdateReceiver")
        AutoSignManager.INSTANCE.checkShouldDoSignInOut(context)
    }
}
