/*
 * Handles geofence broadcasts. It marks the app active only for a dwell transition and starts
 * location updates on every broadcast. For a dwell it also submits a DwellTimeoutTask, which later
 * clears the flag and stops updates.
 */
package com.galrelor.wolmobile2.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.binding.UiDispatcher;

import app.location.AppLogger;
import app.location.LocationUpdater;

import com.galrelor.wolmobile2.WolApp;

import com.google.android.gms.location.GeofencingEvent;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceTransitionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // fromIntent may return null; transition then stays null, isDwell stays false and the log
        // shows null.
        Integer transition = geofencingEvent != null ? Integer.valueOf(geofencingEvent.getGeofenceTransition()) : null;
        AppLogger.INSTANCE.log("GeofenceTransitionReceiver.onReceive " + transition);
        WolApp.Accessors accessors = WolApp.accessors;
        // transition 4 is a dwell
        boolean isDwell = false;
        if (transition != null && transition.intValue() == 4) {
            isDwell = true;
        }
        accessors.setActive(isDwell);
        ((LocationUpdater) LocationUpdater.Companion.getInstance(context)).startLocationUpdates();
        if (transition != null && transition.intValue() == 4) {
            // Submitted through UiDispatcher with default arguments. The active flag set above is
            // what keeps the task's loop waiting.
            UiDispatcher.submitTaskDefaults(context, null, new DwellTimeoutTask(context), 1, null);
        }
    }
}
