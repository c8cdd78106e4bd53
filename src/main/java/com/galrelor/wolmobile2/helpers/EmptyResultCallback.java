/*
 * Adapts the two-argument reply of the zone-switch answer update to the four-argument sign result
 * handler. It passes no sign-in or sign-out model, TRUE as the zone-switch flag, and the error
 * unchanged.
 */
package com.galrelor.wolmobile2.helpers;

import com.galrelor.wolmobile2.models.EmptyModel;
import com.galrelor.wolmobile2.models.ErrorModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

/**
 * 换区请求的结果回调：以“换区”标记 true 把错误信息转交给签到/签出结果回调。
 */
final class EmptyResultCallback extends Lambda implements Function2 {
    final Function4 callback;

    EmptyResultCallback(Function4 callback) {
        super(2);
        this.callback = callback;
    }

    public final void onResult(EmptyModel emptyModel, ErrorModel errorModel) {
        Function4 resultCallback = this.callback;
        if (resultCallback != null) {
            // The TRUE flag makes SignInOutResultCallback use the zone-switched title and message.
            resultCallback.invoke(null, null, Boolean.TRUE, errorModel);
        }
    }

    @Override
    public Object invoke(Object result, Object error) {
        onResult((EmptyModel) result, (ErrorModel) error);
        return Unit.INSTANCE;
    }
}
