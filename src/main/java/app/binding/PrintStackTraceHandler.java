/*
 * A one-argument function that prints a Throwable's stack trace and returns Unit. Its shared
 * instance is UiDispatcher's default error handler.
 */
package app.binding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PrintStackTraceHandler extends Lambda implements Function1 {
    public static final PrintStackTraceHandler instance = new PrintStackTraceHandler();

    PrintStackTraceHandler() {
        super(1);
    }

    public final void printThrowable(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        throwable.printStackTrace();
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument throws ClassCastException here, and a null argument fails the
        // not-null check in printThrowable.
        printThrowable((Throwable) obj);
        return Unit.INSTANCE;
    }
}
