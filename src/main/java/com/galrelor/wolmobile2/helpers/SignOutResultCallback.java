/*
 * Adapts the two-argument sign-out reply to the four-argument sign result handler. It passes no
 * sign-in model, the sign-out model, FALSE as the zone-switch flag, and the error unchanged.
 */
package com.galrelor.wolmobile2.helpers;

import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.SignOutModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

/**
 * 签出请求的结果回调：把签出响应与错误信息（换区标记为 false）转交给签到/签出结果回调。
 */
final class SignOutResultCallback extends Lambda implements Function2 {
    final Function4 callback;

    SignOutResultCallback(Function4 callback) {
        super(2);
        this.callback = callback;
    }

    public final void onSignOutResult(SignOutModel signOutModel, ErrorModel errorModel) {
        Function4 resultCallback = this.callback;
        if (resultCallback != null) {
            // The sign-out model sits in the second slot, where
            // SignInOutResultCallback.showDialogs reads its dialogs.
            resultCallback.invoke(null, signOutModel, Boolean.FALSE, errorModel);
        }
    }

    @Override
    public Object invoke(Object result, Object error) {
        onSignOutResult((SignOutModel) result, (ErrorModel) error);
        return Unit.INSTANCE;
    }
}
