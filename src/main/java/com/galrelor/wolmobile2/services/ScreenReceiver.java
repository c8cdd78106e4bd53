/*
 * Handles screen on and off broadcasts. At most once per ten minutes, tracked by a stored
 * timestamp, it starts location updates and the foreground service.
 */
package com.galrelor.wolmobile2.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.location.AppLogger;
import app.location.AppPreferences;
import app.location.LocationUpdater;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Any other action, or a null action, is ignored.
        if (intent.getAction() != null && (Intrinsics.areEqual((Object) intent.getAction(), (Object) "android.intent.action.SCREEN_ON") || Intrinsics.areEqual((Object) intent.getAction(), (Object) "android.intent.action.SCREEN_OFF"))) {
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            long lastCheck = appPreferences.getLastScreenCheckTime();
            long currentTime = System.currentTimeMillis();
            AppLogger.INSTANCE.debug(" ----- Screen ON or OFF = " + Intrinsics.areEqual((Object) intent.getAction(), (Object) "android.intent.action.SCREEN_ON") + " Time = " + ((currentTime - lastCheck) / ((long) 60000)) + " ----- ");
            // Only a gap above 600000 ms acts. Last check 0 and now 660000 gives 11 minutes, so it
            // runs; now 540000 gives 9 and does nothing. The timestamp is saved before the work
            // starts, so a quick second event is throttled.
            if (currentTime - lastCheck > ((long) 600000)) {
                AppLogger.INSTANCE.debug(" ----- Screen Time: " + ((currentTime - lastCheck) / ((long) 60000)) + " ----- ");
                appPreferences.setLastScreenCheckTime(currentTime);
                ((LocationUpdater) LocationUpdater.Companion.getInstance(context)).startLocationUpdates();
                WolForegroundService.Companion.start();
            }
        }
    }
}
