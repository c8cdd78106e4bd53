/*
 * Completion handler that AutoSignManager.performSignInOut attaches to automatic (mode 2)
 * requests. When the reply arrives, it clears the shared in-progress flag so later location checks
 * can run again. It then logs the outcome with the error message, or null when there is none, and
 * stops the foreground sign service.
 */
package com.galrelor.wolmobile2.helpers;

import com.galrelor.wolmobile2.models.ErrorModel;
import com.galrelor.wolmobile2.models.SignInModel;
import com.galrelor.wolmobile2.services.SignForegroundService;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * 自动签到/签出请求完成后的回调：释放签到处理标志、记录自动签到日志，
 * 并停止 {@link com.galrelor.wolmobile2.services.SignForegroundService}。
 */
final class AutoSignCompletionCallback extends Lambda implements Function2 {
    final boolean isSignIn;

    AutoSignCompletionCallback(boolean isSignIn) {
        super(2);
        this.isSignIn = isSignIn;
    }

    public final void onSignInDone(SignInModel signInModel, ErrorModel errorModel) {
        // The flag is cleared on failure as well as success; otherwise getDoingSignProcess would
        // stay true and every later checkShouldDoSignInOut would return early.
        AutoSignManager.INSTANCE.setDoingSignProcess(false);
        AutoSignLogs.INSTANCE.logEvent(this.isSignIn, "&autoed.done; " + (errorModel != null ? errorModel.getMessage() : null), null);
        SignForegroundService.Companion.stop();
    }

    @Override
    public Object invoke(Object result, Object error) {
        onSignInDone((SignInModel) result, (ErrorModel) error);
        return Unit.INSTANCE;
    }
}
