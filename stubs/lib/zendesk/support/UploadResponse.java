/*
 * Replacement for the Zendesk SDK's zendesk.support.UploadResponse (com.zendesk:support, not served
 * here): the token that names an upload in a request, and the uploaded file.
 */
package zendesk.support;

public class UploadResponse {

    private final String token;
    private final Attachment attachment;

    UploadResponse(String token, Attachment attachment) {
        this.token = token;
        this.attachment = attachment;
    }

    public String getToken() {
        return token;
    }

    public Attachment getAttachment() {
        return attachment;
    }
}
