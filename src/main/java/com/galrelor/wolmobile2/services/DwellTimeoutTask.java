/*
 * Runs in the background after a dwell geofence event. It checks once a minute and, when the
 * active flag clears, the dwell wait is cancelled in preferences or the time runs out, it clears
 * the active flag and stops location updates.
 */
package com.galrelor.wolmobile2.services;

import app.binding.WeakHolder;

import android.content.Context;

import app.location.AppPreferences;
import app.location.LocationUpdater;

import com.galrelor.wolmobile2.WolApp;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Waits while the dwell state lasts (at most 15 minutes), then stops location updates. */
final class DwellTimeoutTask extends Lambda implements Function1 {
    final Context context;

    public final void run(WeakHolder $this$doAsync) {
        try {
            Intrinsics.checkNotNullParameter($this$doAsync, "$this$doAsync");
            // The flag and the preference are checked before each sleep, so a change is seen
            // within a minute. 900000 is an exact multiple of 60000, so remaining reaches 0 after
            // 15 sleeps and the != test ends the loop.
            for (long remaining = 900000L; remaining != 0L && WolApp.accessors.isActive() && !AppPreferences.INSTANCE.isDwellWaitCancelled(); remaining -= 60000L) {
                Thread.sleep(60000L);
            }
            WolApp.accessors.setActive(false);
            ((LocationUpdater) LocationUpdater.Companion.getInstance(context)).stopLocationUpdates();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Object invoke(Object o) {
        run((WeakHolder) o);
        return Unit.INSTANCE;
    }

    DwellTimeoutTask(Context context) {
        super(1);
        this.context = context;
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
