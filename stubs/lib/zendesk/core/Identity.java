/*
 * Replacement for the Zendesk SDK's zendesk.core.Identity (com.zendesk:support, not served here).
 * The identity requests are made under.
 */
package zendesk.core;

public interface Identity {
}
