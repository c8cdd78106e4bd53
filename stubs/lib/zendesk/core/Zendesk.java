/*
 * Replacement for the Zendesk SDK's zendesk.core.Zendesk (com.zendesk:support, not served here).
 * Only the members the app calls: INSTANCE and setIdentity; it keeps the identity set last.
 */
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
