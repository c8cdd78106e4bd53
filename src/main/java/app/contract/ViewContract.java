package app.contract;

import app.lifecycle.ViewLifecycle;

import app.state.ViewState;

/**
 * A view lifecycle that also exposes its current ViewState.
 */
public interface ViewContract extends ViewLifecycle {
    ViewState getViewState();
}
