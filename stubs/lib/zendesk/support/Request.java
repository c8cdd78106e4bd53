/*
 * Replacement for the Zendesk SDK's zendesk.support.Request (com.zendesk:support, not served here):
 * a request that was created.
 */
package zendesk.support;

import java.util.List;

public class Request {

    private final String id;
    private final String subject;
    private final String description;
    private final List<String> tags;

    /**
     * Built from the CreateRequest fields, while the SDK's Request holds the ticket data the
     * Zendesk server sends back.
     */
    Request(String id, CreateRequest createRequest) {
        this.id = id;
        this.subject = createRequest.getSubject();
        this.description = createRequest.getDescription();
        this.tags = createRequest.getTags();
    }

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getTags() {
        return tags;
    }
}
