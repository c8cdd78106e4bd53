/*
 * Replacement for the Zendesk SDK's zendesk.support.Support (com.zendesk:support, not served here).
 * Only the members the app calls: INSTANCE and provider().
 */
package zendesk.support;

public enum Support {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();

    public ProviderStore provider() {
        return providerStore;
    }
}
