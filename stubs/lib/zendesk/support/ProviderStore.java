/*
 * Replacement for the Zendesk SDK's zendesk.support.ProviderStore (com.zendesk:support, not served
 * here): the request and upload providers.
 */
package zendesk.support;

public class ProviderStore {

    private final RequestProvider requestProvider = new RequestProvider();
    private final UploadProvider uploadProvider = new UploadProvider();

    ProviderStore() {
    }

    public RequestProvider requestProvider() {
        return requestProvider;
    }

    public UploadProvider uploadProvider() {
        return uploadProvider;
    }
}
