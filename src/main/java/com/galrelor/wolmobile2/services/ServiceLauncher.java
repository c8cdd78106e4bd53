/*
 * Starts and stops one service class as a foreground service, and handles a stop that arrives
 * before the service has started. startService sets a pending flag. stopService either stops at
 * once or records the request. Once running, the service calls onServiceReleased, which clears the
 * flag and stops the service if a stop was recorded. These three methods are synchronized, so the
 * flags change together.
 */
package com.galrelor.wolmobile2.services;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.location.AppLogger;

import com.galrelor.wolmobile2.WolApp;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceLauncher {
    private final Class<?> serviceClass;
    /**
     * True from startService until onServiceReleased; while it is true, stopService only sets
     * stopRequested.
     */
    private boolean startPending;
    private boolean stopRequested;

    public ServiceLauncher(Class<?> serviceClass) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        this.serviceClass = serviceClass;
    }

    /**
     * Mirrors Kotlin default arguments: when bit 0 of the mask is set, the block is replaced by
     * NoOpIntentAction.
     */
    public static void startService$default(ServiceLauncher serviceLauncher, Function1 function1, int i, Object obj) {
        if ((i & 1) != 0) {
            function1 = NoOpIntentAction.INSTANCE;
        }
        serviceLauncher.startService(function1);
    }

    public final synchronized void startService(Function1<? super Intent, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.startPending = true;
        // A new start cancels any stop recorded earlier.
        this.stopRequested = false;
        if (Build.VERSION.SDK_INT >= 31) {
            // From API level 31, an exception from the block or from starting the service is
            // caught and AutoSignCheckingHelper is started instead. Below 31, exceptions propagate
            // to the caller.
            try {
                Context app = WolApp.Companion.getAppContext();
                Intent intent = new Intent(WolApp.Companion.getAppContext(), this.serviceClass);
                block.invoke(intent);
                ContextCompat.startForegroundService(app, intent);
            } catch (Exception e) {
                ((AutoSignCheckingHelper) AutoSignCheckingHelper.Companion.getInstance(WolApp.Companion.getAppContext())).start();
            }
        } else {
            Context app2 = WolApp.Companion.getAppContext();
            Intent intent2 = new Intent(WolApp.Companion.getAppContext(), this.serviceClass);
            block.invoke(intent2);
            ContextCompat.startForegroundService(app2, intent2);
        }
    }

    public final synchronized void stopService() {
        if (!this.startPending) {
            WolApp.Companion accessors = WolApp.Companion;
            accessors.getAppContext().stopService(new Intent(accessors.getAppContext(), this.serviceClass));
        } else {
            // The service may not be running yet, so the stop is deferred to onServiceReleased.
            this.stopRequested = true;
        }
    }

    public final synchronized void onServiceReleased(Service service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.startPending = false;
        if (this.stopRequested) {
            this.stopRequested = false;
            service.stopSelf();
        }
    }

    public final void promoteToForeground(Service service, int id, Notification notification) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(notification, "notification");
        try {
            // The three-argument startForeground with a service type needs API level 29. Failures
            // on either path are logged and not rethrown.
            if (Build.VERSION.SDK_INT >= 29) {
                service.startForeground(id, notification, 8);
            } else {
                service.startForeground(id, notification);
            }
        } catch (Exception e) {
            AppLogger.INSTANCE.log("startForegroundWithNotification: " + e.getMessage());
        }
    }
}
