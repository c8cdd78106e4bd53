/*
 * Holds one Handler bound to the main looper, created when the class loads and shared by every
 * caller.
 */
package app.binding;

import android.os.Handler;
import android.os.Looper;

final class MainThreadHandler {
    public static final MainThreadHandler INSTANCE = new MainThreadHandler();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainThreadHandler() {
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }
}
