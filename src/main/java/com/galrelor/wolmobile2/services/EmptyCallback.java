/*
 * Kotlin no-argument function that does nothing and returns Unit, shared through one instance and
 * used as the alert dialog's button action.
 */
package com.galrelor.wolmobile2.services;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class EmptyCallback extends Lambda implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public final void doNothing() {
    }

    EmptyCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
