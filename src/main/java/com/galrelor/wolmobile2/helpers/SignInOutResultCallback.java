/*
 * Final handler for each reply to a request made by AutoSignManager.requestSignInOut. It receives
 * the four-part result from the sign-in, sign-out or zone-switch adapters. On error it hands off
 * to showSignInOutFailure; on success it shows one notification plus any dialogs carried by the
 * response. It then passes the sign-in model and the error to the caller's optional callback.
 */
package com.galrelor.wolmobile2.helpers;

import android.content.Context;

import app.location.AppPreferences;

import com.galrelor.wolmobile2.WolApp;
import com.galrelor.wolmobile2.models.AutoSignModel;
import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.LocationModel;
import com.galrelor.wolmobile2.models.SignInModel;
import com.galrelor.wolmobile2.models.SignOutModel;
import com.galrelor.wolmobile2.models.UserModel;
import com.galrelor.wolmobile2.models.ZoneModel;

import app.resources2.TextIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 处理签到/签出请求返回后的结果：出错时显示失败提示，
 * 成功时显示签到/签出/换区通知并显示响应中的对话框通知，最后回调调用方。
 */
final class SignInOutResultCallback extends Lambda implements Function4 {
    final ZoneModel zone;
    final boolean isSignIn;
    final AutoSignModel autoSign;
    final Function2 callback;

    SignInOutResultCallback(boolean isSignIn, AutoSignModel autoSignModel, ZoneModel zone, Function2 callback) {
        super(4);
        this.isSignIn = isSignIn;
        this.autoSign = autoSignModel;
        this.zone = zone;
        this.callback = callback;
    }

    public final void onSignInOutResult(SignInModel signInModel, SignOutModel signOutModel, Boolean isZoneSwitch, ErrorModel errorModel) {
        LocationModel location;
        String name;
        String str;
        // Errors go only to the failure path, which may drop them as already-in-state or
        // duplicates; no success notification follows.
        if (errorModel != null) {
            AutoSignManager.INSTANCE.showSignInOutFailure(this.isSignIn, this.autoSign, this.zone, errorModel);
        } else {
            // Only an explicit TRUE counts as a zone switch; null or FALSE give the signed-in or
            // signed-out title.
            boolean areEqual = Intrinsics.areEqual(isZoneSwitch, Boolean.TRUE);
            int titleId = areEqual ? TextIds.zone_switched_title : this.isSignIn ? TextIds.signed_in_title : TextIds.signed_out_title;
            String string = WolApp.Companion.getAppContext().getString(titleId);
            // 换区提示 vs 普通签到/签出提示
            if (areEqual) {
                Context appContext = WolApp.Companion.getAppContext();
                ZoneModel zoneModel = this.zone;
                // The zone name falls back to "a new zone".
                if (zoneModel == null || (name = zoneModel.getName()) == null) {
                    name = "a new zone";
                }
                str = appContext.getString(TextIds.zone_switched_message, name);
            } else {
                UserModel savedUser = AppPreferences.INSTANCE.getSavedUser();
                // The message is the saved user's current location name, else the auto-sign's
                // location name, else "Office".
                if (savedUser == null || (location = savedUser.getCurrent_location()) == null || (str = location.getName()) == null) {
                    AutoSignModel autoSignModel = this.autoSign;
                    if (autoSignModel != null && (location = autoSignModel.getLocation()) != null) {
                        str = location.getName();
                    } else {
                        str = null;
                    }
                    if (str == null) {
                        str = "Office";
                    }
                }
            }
            NotificationHelper.NotificationChannelType notificationChannelType = NotificationHelper.NotificationChannelType.ChannelAny;
            // Sign-in replies, including zone switches (which occur only on sign-in), use the
            // action notification id; sign-out replies use the switch id.
            int notificationId = this.isSignIn ? NotificationHelper.Companion.getActionNotificationId() : NotificationHelper.Companion.getSwitchNotificationId();
            NotificationHelper.Companion.getInstance().showNotification(WolApp.Companion.getAppContext(), notificationChannelType, string, str, null, notificationId, null, null, null);
            AutoSignManager.INSTANCE.showDialogs(signInModel, signOutModel);
        }
        // Runs after both success and failure. The sign-out model is not passed on, so a sign-out
        // reply reaches the caller with a null first argument.
        Function2 resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.invoke(signInModel, errorModel);
        }
    }

    @Override
    public Object invoke(Object signInModel, Object signOutModel, Object isZoneSwitch, Object errorModel) {
        onSignInOutResult((SignInModel) signInModel, (SignOutModel) signOutModel, (Boolean) isZoneSwitch, (ErrorModel) errorModel);
        return Unit.INSTANCE;
    }
}
