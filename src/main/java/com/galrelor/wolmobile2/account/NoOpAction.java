/*
 * Zero-argument callback whose invoke does nothing and returns Unit; the shared INSTANCE fills a
 * dialog button's action slot when no action is wanted.
 */
package com.galrelor.wolmobile2.account;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Dialog callback that does nothing
final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeNoOp();
        return Unit.INSTANCE;
    }

    public final void invokeNoOp() {
    }
}
