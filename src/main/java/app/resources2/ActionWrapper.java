/*
 * Implements OnNavigateUpListener and FunctionAdapter around a single Function0. Equality and
 * hashing follow the wrapped function, so two wrappers around the same function are equal and hash
 * alike.
 */
package app.resources2;

import kotlin.Function;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin lambda returning Boolean to the b_2.b_3 callback interface.
public final class ActionWrapper implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    private final Function0 function;

    public ActionWrapper(Function0 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean onNavigateUp() {
        // The result is cast to Boolean and unboxed. A lambda that returns null throws
        // NullPointerException, and one that returns a non-Boolean throws ClassCastException.
        return (Boolean) function.invoke();
    }

    @Override
    public final boolean equals(Object obj) {

        return (obj instanceof AppBarConfiguration.OnNavigateUpListener && (obj instanceof FunctionAdapter)) ?
                Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) :
                false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
