/*
 * Shared, stateless action that does nothing when invoked; AutoSignManager hands it to the dialog
 * as the cancel action.
 */
package com.galrelor.wolmobile2.helpers;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * 无操作的回调实现，用作签到/签出确认对话框取消按钮的回调。
 */
final class NoOpAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
