/*
 * Replacement for the Zendesk SDK's com.zendesk.service.ErrorResponse (com.zendesk:support, not
 * served here). Only the member the app calls: the reason of a failed call.
 */
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();
}
