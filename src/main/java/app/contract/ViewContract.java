/*
 * A view lifecycle contract that also exposes its current Result view state.
 */
package app.contract;

import app.lifecycle.ViewLifecycle;

import app.binding.Result;

public interface ViewContract extends ViewLifecycle {
    Result getViewState();
}
