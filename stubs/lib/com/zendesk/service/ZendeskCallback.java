/*
 * Replacement for the Zendesk SDK's com.zendesk.service.ZendeskCallback (com.zendesk:support, not
 * served here): the result of a call, success or error.
 */
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
