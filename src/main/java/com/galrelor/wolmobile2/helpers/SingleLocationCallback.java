package com.galrelor.wolmobile2.helpers;

import android.location.Location;

import app.location.AppLogger;

import h5.v_2;

import u5.l_2;

import v5.m_2;

/**
 * 一次性定位回调：拿到位置且当前未在签到处理中时检查自动签到，否则只记录日志。
 */
final class SingleLocationCallback extends m_2 implements l_2 {
    public static final SingleLocationCallback INSTANCE = new SingleLocationCallback();

    SingleLocationCallback() {
        super(1);
    }

    public final void onLocationReceived(Location location) {
        // The flag is checked again here because a sign process may have started between the
        // request and this location fix.
        if (location != null && !AutoSignManager.INSTANCE.getDoingSignProcess()) {
            AutoSignHelper2.INSTANCE.checkAutoSign(location);
        } else {
            AppLogger.INSTANCE.log("checkShouldDoSignInOut.requestSingleUpdate.isDoingSignProcess " + AutoSignManager.INSTANCE.getDoingSignProcess());
        }
    }

    @Override
    public Object invoke(Object location) {
        onLocationReceived((Location) location);
        return v_2.a;
    }
}
