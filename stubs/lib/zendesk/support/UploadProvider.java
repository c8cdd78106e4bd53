/*
 * Replacement for the Zendesk SDK's zendesk.support.UploadProvider (com.zendesk:support, not served
 * here). It keeps each file it is given under a new token and calls back with that token; an
 * unreadable file is reported through onError.
 */
package zendesk.support;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class UploadProvider {

    private final Map<String, File> uploads = Collections.synchronizedMap(new LinkedHashMap<>());

    UploadProvider() {
    }

    public void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
        if (file == null || !file.canRead()) {
            if (callback != null) {
                callback.onError(new ErrorResponse() {
                    @Override
                    public String getReason() {
                        return "Cannot read " + fileName;
                    }
                });
            }
            return;
        }
        String token = UUID.randomUUID().toString();
        uploads.put(token, file);
        if (callback != null) {
            // Calls back at once; the SDK uploads the file to Zendesk first.
            callback.onSuccess(new UploadResponse(token, new Attachment(fileName, mimeType, file.toURI().toString())));
        }
    }

    /** The files uploaded so far, by token. */
    public Map<String, File> getUploads() {
        return uploads;
    }
}
