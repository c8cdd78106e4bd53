/*
 * Confirm action of the sign-in/out dialog built in AutoSignManager.runSignInOutOnUi. When
 * invoked, it sends one LOCATION_AND_SIGN analytics event describing the choice. The auto-sign
 * model, direction and zone are captured at dialog creation.
 */
package com.galrelor.wolmobile2.helpers;

import com.galrelor.wolmobile2.models.AutoSignModel;
import com.galrelor.wolmobile2.models.ZoneModel;

import analytics.Analytics;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * 签到/签出确认对话框的确认回调：以 LOCATION_AND_SIGN 事件传出自动签到标识、是否签入与区域 ID。
 */
final class LogSignInOutEventAction extends Lambda implements kotlin.jvm.functions.Function0 {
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
        Pair identifierPair = TuplesKt.to("identifier", autoSign.getIdentifier());
        Pair isSignInPair = TuplesKt.to("isSignIn", this.isSignIn);
        ZoneModel zoneModel = this.zone;
        // The zoneId entry is null when the dialog was built without a zone; the bundle always
        // holds the three keys identifier, isSignIn and zoneId.
        analytics.track(analyticsEvent, androidx.core.os.BundleKt.bundleOf(identifierPair, isSignInPair, TuplesKt.to("zoneId", zoneModel != null ? zoneModel.getId() : null)));
    }

    @Override
    public Object invoke() {
        logSignInOutEvent();
        return Unit.INSTANCE;
    }
}
