/*
 * Ignores the outcome of a home request. invoke casts its two arguments to HomeModel and
 * ErrorModel, passes them to onHome, which does nothing, and returns Unit. The class keeps no
 * state, so one shared INSTANCE serves every request.
 */
package auth;

import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.HomeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * @brief   Callback for the home request that ignores the response.
 */
final class EmptyHomeCallback extends Lambda implements Function2 {
    public static final EmptyHomeCallback INSTANCE = new EmptyHomeCallback();

    EmptyHomeCallback() {
        super(2);
    }

    public final void onHome(HomeModel model, ErrorModel error) {
    }

    @Override
    public Object invoke(Object first, Object second) {
        this.onHome((HomeModel) first, (ErrorModel) second);
        return Unit.INSTANCE;
    }
}
