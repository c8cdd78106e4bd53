package app.contract;

import app.state.ViewState;

/**
 * Creates a ViewContract for the supplied ViewState.
 */
public interface PresenterFactory {
    ViewContract create(ViewState viewState);
}
