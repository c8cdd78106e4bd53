/*
 * Callback for the one-off location request issued by AutoSignManager.checkShouldDoSignInOut. It
 * forwards a received fix to AutoSignHelper2.checkAutoSign. A null fix, or an automatic request
 * still in flight, is only logged.
 */
package com.galrelor.wolmobile2.helpers;

import android.location.Location;

import app.location.AppLogger;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * 一次性定位回调：拿到位置且当前未在签到处理中时检查自动签到，否则只记录日志。
 */
final class SingleLocationCallback extends Lambda implements Function1 {
    public static final SingleLocationCallback INSTANCE = new SingleLocationCallback();

    SingleLocationCallback() {
        super(1);
    }

    public final void onLocationReceived(Location location) {
        // The flag is checked again because an automatic request may have started between the
        // location request and this reply.
        if (location != null && !AutoSignManager.INSTANCE.getDoingSignProcess()) {
            AutoSignHelper2.INSTANCE.checkAutoSign(location);
        } else {
            AppLogger.INSTANCE.log("checkShouldDoSignInOut.requestSingleUpdate.isDoingSignProcess " + AutoSignManager.INSTANCE.getDoingSignProcess());
        }
    }

    @Override
    public Object invoke(Object location) {
        onLocationReceived((Location) location);
        return Unit.INSTANCE;
    }
}
