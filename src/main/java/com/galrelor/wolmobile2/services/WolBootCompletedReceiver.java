/*
 * Logs the action of any broadcast it receives, then starts location updates and
 * WolForegroundService. The action is never checked, so every delivered broadcast triggers both.
 */
package com.galrelor.wolmobile2.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.location.AppLogger;
import app.location.LocationUpdater;

import kotlin.jvm.internal.Intrinsics;

public final class WolBootCompletedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        AppLogger.INSTANCE.log("WolBootCompletedReceiver: " + intent.getAction());
        LocationUpdater.Companion companion = LocationUpdater.Companion;
        ((LocationUpdater) companion.getInstance(context)).startLocationUpdates();
        WolForegroundService.Companion companion2 = WolForegroundService.Companion;
        companion2.start();
    }
}
