/*
 * Turns a request-code response into a plain string result. invoke casts its two arguments,
 * onRequestCode takes the request result from the model, and that string is passed with the error
 * to the wrapped callback.
 */
package auth;

import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.RequestCodeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * @brief   Forwards the request result of a [RequestCodeModel] to the wrapped callback.
 */
final class RequestCodeCallback extends Lambda implements Function2 {
    final Function2 callback;

    RequestCodeCallback(Function2 callback) {
        super(2);
        this.callback = callback;
    }

    public final void onRequestCode(RequestCodeModel model, ErrorModel error) {
        // A null model still reaches the callback, with a null string beside the error. The caller
        // therefore hears back once for each invocation, whether or not the request failed.
        String loString = null;
        if (model != null) {
            loString = model.getRequest_result();
        }
        this.callback.invoke(loString, error);
    }

    @Override
    public Object invoke(Object first, Object second) {
        this.onRequestCode((RequestCodeModel) first, (ErrorModel) second);
        return Unit.INSTANCE;
    }
}
