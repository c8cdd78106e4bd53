package com.galrelor.wolmobile2.helpers;

import com.galrelor.wolmobile2.models.AutoSignModel;
import com.galrelor.wolmobile2.models.ZoneModel;

import app.analytics.Analytics;

import h5.n_2;
import h5.t_2;
import h5.v_2;

import v5.m_2;

/**
 * 签到/签出确认对话框的确认回调：以 LOCATION_AND_SIGN 事件传出自动签到标识、是否签入与区域 ID。
 */
final class LogSignInOutEventAction extends m_2 implements u5.a_2 {
    final ZoneModel zone;
    final boolean isSignIn;
    final AutoSignModel autoSign;

    LogSignInOutEventAction(AutoSignModel autoSignModel, boolean isSignIn, ZoneModel zone) {
        super(0);
        this.autoSign = autoSignModel;
        this.isSignIn = isSignIn;
        this.zone = zone;
    }

    public final void logSignInOutEvent() {
        Analytics analytics = Analytics.INSTANCE;
        Analytics.AnalyticsEvent analyticsEvent = Analytics.AnalyticsEvent.LOCATION_AND_SIGN;
        n_2 identifierPair = t_2.a("identifier", autoSign.getIdentifier());
        n_2 isSignInPair = t_2.a("isSignIn", this.isSignIn);
        ZoneModel zoneModel = this.zone;
        analytics.logEvent(analyticsEvent, androidx.core.os.d_2.a(identifierPair, isSignInPair, t_2.a("zoneId", zoneModel != null ? zoneModel.getId() : null)));
    }

    @Override
    public Object invoke() {
        logSignInOutEvent();
        return v_2.a;
    }
}
