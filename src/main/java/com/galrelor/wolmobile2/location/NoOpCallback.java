/*
 * A shared zero-argument callback that does nothing and returns Unit, used where a dialog button
 * needs no action.
 */
package com.galrelor.wolmobile2.location;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback INSTANCE;

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    NoOpCallback() {
        super(0);
    }

    static  {
        INSTANCE = new NoOpCallback();
    }
}
