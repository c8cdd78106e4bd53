/*
 * Replacement for the Zendesk SDK's zendesk.support.CreateRequest (com.zendesk:support, not served
 * here): the request to create, with only the fields the app sets.
 */
package zendesk.support;

import java.util.ArrayList;
import java.util.List;

public class CreateRequest {

    private String subject;
    private String description;
    private List<String> tags = new ArrayList<>();
    private List<String> attachments = new ArrayList<>();

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /** The upload tokens of the files attached to the request. */
    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }
}
