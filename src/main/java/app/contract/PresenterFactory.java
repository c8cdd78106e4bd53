/*
 * Builds a ViewContract from a given Result view state.
 */
package app.contract;

import app.binding.Result;

public interface PresenterFactory {
    ViewContract create(Result viewState);
}
