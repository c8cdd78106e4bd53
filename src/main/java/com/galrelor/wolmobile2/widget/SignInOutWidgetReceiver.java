/*
 * Handles a widget broadcast that names a widget by its "appWidgetId" extra and may carry an
 * AutoSignModel. Without an id it does nothing. Otherwise it redraws that widget through
 * SignInOutWidget.SignInOutCompanion, then asks AutoSignManager to sign in when AppPreferences
 * reports signed out, or to sign out when signed in. SignInCompletionCallback redraws the same
 * widget again when the request reports back.
 */
package com.galrelor.wolmobile2.widget;

import app.location.AppPreferences;

import app.binding.UriUtils;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.galrelor.wolmobile2.helpers.AutoSignManager;
import com.galrelor.wolmobile2.models.AutoSignModel;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.SignInModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInOutWidgetReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        int appWidgetId = intent.getIntExtra("appWidgetId", -1);
        // The typed two-argument getParcelableExtra exists only from API 33, so older releases use
        // the untyped call and the cast. The model is null when the extra is absent.
        AutoSignModel autoSignModel = (AutoSignModel) (UriUtils.INSTANCE.isAndroid13OrLater()
                ? (Parcelable) intent.getParcelableExtra("AutoSignModel", AutoSignModel.class)
                : intent.getParcelableExtra("AutoSignModel"));
        // -1 is the default given above for a missing extra, so there is no widget to redraw or
        // act for.
        if (appWidgetId == -1) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        SignInOutWidget.SignInOutCompanion companion = SignInOutWidget.SignInOutCompanion;
        Intrinsics.checkNotNullExpressionValue(appWidgetManager, "appWidgetManager");
        Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
        Intrinsics.checkNotNullExpressionValue(appWidgetOptions, "appWidgetManager.getAppWidgetOptions(appWidgetId)");
        companion.updateWidget(context, appWidgetManager, appWidgetId, appWidgetOptions);
        // The direction is the negation of the stored state: isSignedIn() true passes false (sign
        // out), and false passes true (sign in).
        AutoSignManager.requestSignInOut$default(AutoSignManager.INSTANCE, !AppPreferences.INSTANCE.isSignedIn(), autoSignModel, null, false, new SignInCompletionCallback(context, appWidgetManager, appWidgetId), 4, null);
    }

    /**
     * Holds the widget target so the asynchronous result can redraw it. The result and error
     * models passed in are never read.
     */
    static final class SignInCompletionCallback extends Lambda<Unit> implements Function2<SignInModel, ErrorModel, Unit> {
        final AppWidgetManager $appWidgetManager;
        final int $appWidgetId;
        final Context $context;

        @Override // Function2
        public Unit invoke(SignInModel signInModel, ErrorModel errorModel) {
            refreshWidget(signInModel, errorModel);
            return Unit.INSTANCE;
        }

        SignInCompletionCallback(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
            super(2);
            this.$context = context;
            this.$appWidgetManager = appWidgetManager;
            this.$appWidgetId = appWidgetId;
        }

        public final void refreshWidget(SignInModel signInModel, ErrorModel errorModel) {
            SignInOutWidget.SignInOutCompanion companion = SignInOutWidget.SignInOutCompanion;
            Context context = this.$context;
            AppWidgetManager appWidgetManager = this.$appWidgetManager;
            Intrinsics.checkNotNullExpressionValue(appWidgetManager, "appWidgetManager");
            int appWidgetId = this.$appWidgetId;
            // Options are read again rather than reused from onReceive, so the redraw uses the
            // widget's options at the moment the result arrives.
            Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
            Intrinsics.checkNotNullExpressionValue(appWidgetOptions, "appWidgetManager.getAppWidgetOptions(appWidgetId)");
            companion.updateWidget(context, appWidgetManager, appWidgetId, appWidgetOptions);
        }
    }
}
