/*
 * Wraps a WeakReference so that background tasks can reach a target without keeping it alive;
 * runIfAlive reads it.
 */
package app.binding;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakHolder {
    private final WeakReference ref;

    public WeakHolder(WeakReference weakRef) {
        Intrinsics.checkNotNullParameter(weakRef, "weakRef");
        this.ref = weakRef;
    }

    public final WeakReference getRef() {
        return ref;
    }
}
