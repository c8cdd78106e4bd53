/*
 * Builds the Android main-thread dispatcher once, passing NotificationHelper an asynchronous
 * Handler on the main looper. If creating the handler or the helper throws, runCatching leaves
 * mainDispatcher null.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Provides dispatcher for Android Main thread.
 */
internal object MainDispatcherFactory {
    @JvmField
    val mainDispatcher: HandlerDispatcher? =
        runCatching { NotificationHelper(Looper.getMainLooper().createHandler(byAsync = true)) }.getOrNull()
    @JvmStatic
    fun Looper.createHandler(byAsync: Boolean): Handler {
        if (!byAsync) {
            return Handler(this)
        }
        // From API 28, Handler.createAsync is called through reflection. Below that, the hidden
        // (Looper, Callback, Boolean) constructor is tried with async set to true, and a plain
        // Handler is used only when that constructor does not exist.
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, this) as Handler
        }
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            return Handler(this)
        }
        return constructor.newInstance(this, null, true) as Handler
    }
    @Volatile
    private var choreographer: Choreographer? = null
}
