/*
 * Reports an outcome either as an error message or as output text with a Response.
 */
package callbacks;

import app.future.Response;

public interface Callback {
    void onError(String message);

    void onResult(String out, Response response);
}
