package com.galrelor.wolmobile2.helpers;

import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.SignInModel;

import h5.v_2;

import u5.p;
import u5.r_2;

import v5.m_2;

/**
 * 签到请求的结果回调：把签到响应与错误信息（换区标记为 false）转交给签到/签出结果回调。
 */
final class SignInResultCallback extends m_2 implements p {
    final r_2 callback;

    SignInResultCallback(r_2 callback) {
        super(2);
        this.callback = callback;
    }

    public final void onSignInResult(SignInModel signInModel, ErrorModel errorModel) {
        r_2 resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.i(signInModel, null, Boolean.FALSE, errorModel);
        }
    }

    @Override
    public Object k(Object result, Object error) {
        onSignInResult((SignInModel) result, (ErrorModel) error);
        return v_2.a;
    }
}
