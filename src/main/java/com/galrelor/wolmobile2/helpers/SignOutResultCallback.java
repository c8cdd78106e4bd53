package com.galrelor.wolmobile2.helpers;

import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.SignOutModel;

import h5.v_2;

import u5.p;
import u5.r_2;

import v5.m_2;

/**
 * 签出请求的结果回调：把签出响应与错误信息（换区标记为 false）转交给签到/签出结果回调。
 */
final class SignOutResultCallback extends m_2 implements p {
    final r_2 callback;

    SignOutResultCallback(r_2 callback) {
        super(2);
        this.callback = callback;
    }

    public final void onSignOutResult(SignOutModel signOutModel, ErrorModel errorModel) {
        r_2 resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.i(null, signOutModel, Boolean.FALSE, errorModel);
        }
    }

    @Override
    public Object k(Object result, Object error) {
        onSignOutResult((SignOutModel) result, (ErrorModel) error);
        return v_2.a;
    }
}
