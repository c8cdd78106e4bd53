/*
 * Replacement for the Zendesk SDK's zendesk.support.Attachment (com.zendesk:support, not served
 * here): an uploaded file.
 */
package zendesk.support;

public class Attachment {

    private final String fileName;
    private final String contentType;
    private final String contentUrl;

    Attachment(String fileName, String contentType, String contentUrl) {
        this.fileName = fileName;
        this.contentType = contentType;
        this.contentUrl = contentUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
