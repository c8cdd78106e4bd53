package com.galrelor.wolmobile2.helpers;

import h5.v_2;

import v5.m_2;

/**
 * 无操作的回调实现，用作签到/签出确认对话框取消按钮的回调。
 */
final class NoOpAction extends m_2 implements u5.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return v_2.a;
    }

    public final void doNothing() {
    }
}
