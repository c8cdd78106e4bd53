package com.galrelor.wolmobile2.helpers;

import com.galrelor.wolmobile2.models.EmptyModel;
import com.galrelor.wolmobile2.models.ErrorModel;

import h5.v_2;

import u5.p;
import u5.r_2;

import v5.m_2;

/**
 * 换区请求的结果回调：以“换区”标记 true 把错误信息转交给签到/签出结果回调。
 */
final class EmptyResultCallback extends m_2 implements p {
    final r_2 callback;

    EmptyResultCallback(r_2 callback) {
        super(2);
        this.callback = callback;
    }

    public final void onResult(EmptyModel emptyModel, ErrorModel errorModel) {
        r_2 resultCallback = this.callback;
        if (resultCallback != null) {
            // A null callback silently drops the result.
            resultCallback.i(null, null, Boolean.TRUE, errorModel);
        }
    }

    @Override
    public Object k(Object result, Object error) {
        onResult((EmptyModel) result, (ErrorModel) error);
        return v_2.a;
    }
}
