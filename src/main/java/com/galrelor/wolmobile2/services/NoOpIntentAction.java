/*
 * Default Intent setup step for ServiceLauncher.startService$default. It is a Kotlin one-argument
 * function that only null-checks its Intent and returns Unit, leaving the Intent as built.
 */
package com.galrelor.wolmobile2.services;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

final class NoOpIntentAction extends Lambda implements Function1 {
    public static final NoOpIntentAction INSTANCE = new NoOpIntentAction();

    public final void accept(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "$this$null");
    }

    NoOpIntentAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        accept((Intent) obj);
        return Unit.INSTANCE;
    }
}
