package app.resources2;

import h5.Function;

import t0.b_2;

import u5.Function0;
import v5.FunctionAdapter;
import v5.Intrinsics;

// Adapts a Kotlin lambda returning Boolean to the b_2.b_3 callback interface.
public final class ActionWrapper implements b_2.b_3, FunctionAdapter {

    /**
     * This is assumed non-null: hashCode dereferences it with no check.
     */
    private final Function0 function;

    public ActionWrapper(Function0 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean b() {
        // The result is cast and unboxed. A null result throws NullPointerException, and a
        // non-Boolean result throws ClassCastException.
        return (Boolean) function.invoke();
    }

    @Override
    public final boolean equals(Object obj) {

        // Two wrappers are equal when their delegates are equal, even if they are distinct
        // objects. This keeps equals consistent with hashCode.
        return (obj instanceof b_2.b_3 && (obj instanceof FunctionAdapter)) ?
                Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) :
                false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
