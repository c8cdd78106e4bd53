/*
 * Replacement for the Zendesk SDK's zendesk.support.RequestProvider (com.zendesk:support, not served
 * here). It keeps each request it is given and calls back with the created request.
 */
package zendesk.support;

import com.zendesk.service.ZendeskCallback;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestProvider {

    private final List<CreateRequest> requests = Collections.synchronizedList(new ArrayList<>());

    RequestProvider() {
    }

    public void createRequest(CreateRequest request, ZendeskCallback<Request> callback) {
        requests.add(request);
        Request created = new Request(String.valueOf(requests.size()), request);
        if (callback != null) {
            // Calls back at once, without any network call.
            callback.onSuccess(created);
        }
    }

    /** The requests created so far, oldest first. */
    public List<CreateRequest> getRequests() {
        return requests;
    }
}
