/*
 * Job service that listens for connectivity changes and screen on/off broadcasts while its job
 * runs. onCreate builds the receivers, onStartJob registers them, and onStopJob unregisters them
 * and starts location updates. Destroying the service schedules the job again through
 * NetworkJobScheduler.
 */
package com.galrelor.wolmobile2.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.IntentFilter;

import app.location.AppLogger;
import app.location.LocationUpdater;

import com.galrelor.wolmobile2.helpers.NetworkJobScheduler;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkSchedulerService extends JobService {
    /**
     * Both are created in onCreate, so they are non-null by the time onStartJob runs; the null
     * check there relies on this order.
     */
    private ConnectivityReceiver connectivityReceiver;
    private ScreenReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.INSTANCE.log("Service created");
        this.connectivityReceiver = new ConnectivityReceiver();
        this.screenReceiver = new ScreenReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.INSTANCE.log("NetworkSchedulerService.onDestroy");
        NetworkJobScheduler.Companion.getInstance().scheduleJob();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.INSTANCE.log("onStartCommand");
        return 2;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Intrinsics.checkNotNullParameter(params, "params");
        AppLogger appLogger = AppLogger.INSTANCE;
        ConnectivityReceiver connectivityReceiver2 = this.connectivityReceiver;
        Intrinsics.checkNotNull(connectivityReceiver2);
        appLogger.log("onStartJob" + connectivityReceiver2);
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // The same screen receiver is registered twice, once per action, so it gets both screen on
        // and screen off.
        registerReceiver(this.screenReceiver, new IntentFilter("android.intent.action.SCREEN_ON"));
        registerReceiver(this.screenReceiver, new IntentFilter("android.intent.action.SCREEN_OFF"));
        // Returning true tells the job system that work goes on after this returns, because the
        // receivers stay registered until onStopJob.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Intrinsics.checkNotNullParameter(params, "params");
        AppLogger.INSTANCE.log("onStopJob");
        // If the receivers were never registered, unregistering throws IllegalArgumentException.
        // It is swallowed so location updates still start. If the first call throws, the second is
        // skipped.
        try {
            unregisterReceiver(this.connectivityReceiver);
            unregisterReceiver(this.screenReceiver);
        } catch (IllegalArgumentException e) {
            // receivers were not registered
        }
        AppLogger.INSTANCE.log("NetworkSchedulerService.onStopJob.IllegalArgumentException");
        ((LocationUpdater) LocationUpdater.Companion.getInstance(this)).startLocationUpdates();
        // Returning true asks the job system to reschedule the job.
        return true;
    }
}
