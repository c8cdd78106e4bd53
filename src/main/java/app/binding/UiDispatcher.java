/*
 * Runs work on a shared background pool and hands follow-up work to the main thread. submitTask
 * wraps the target in a WeakHolder, runs the task on the pool, and routes any Throwable to an
 * optional error handler. runOnUiThread and runIfAlive call their function directly when already
 * on the main looper; otherwise they post it to the MainThreadHandler handler. runIfAlive first
 * checks that the weak target still exists. A task body usually calls runIfAlive on its holder to
 * touch the target from the UI thread.
 */
package app.binding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class UiDispatcher {
    /**
     * Used only when submitTaskDefaults gets mask bit 0. It prints the stack trace and nothing
     * more.
     */
    private static final Function1 defaultErrorHandler = PrintStackTraceHandler.instance;
    // The background pool the tasks run on (Anko's BackgroundExecutor: two threads per core).
    private static final ExecutorService executor = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());

    /**
     * Submits task to the background pool. The task receives the WeakHolder, never the
     * target itself, and must check it before use.
     */
    public static final Future submitTask(Object target, Function1 errorHandler, Function1 task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Only a weak reference is captured, so a queued or running task does not by itself keep
        // the target reachable. The referent may already be gone when the task starts.
        WeakHolder holder = new WeakHolder(new WeakReference(target));

        // Wraps the call so that any Throwable from the task goes to errorHandler instead of
        // escaping into the executor.
        final class Task extends Lambda implements Function0 {
            Task() {
                super(0);
            }

            public final void runTask() {
                try {
                    task.invoke(holder);
                } catch (Throwable e) {
                    // With a null handler, the Throwable is swallowed with no trace.
                    Function1 handler = errorHandler;
                    if (handler != null) {
                        handler.invoke(e);
                        Unit unit = Unit.INSTANCE;
                    }
                }
            }

            @Override
            public Object invoke() {
                runTask();
                return Unit.INSTANCE;
            }
        }
        // The method reference makes the task a Callable. The returned Future yields Unit once the
        // task finishes and never reports a task failure, because runTask catches every Throwable.
        return executor.submit(new Task()::invoke);
    }

    // Default-argument bridge: bit 0 of mask selects the default error handler.
    public static Future submitTaskDefaults(Object target, Function1 errorHandler, final Function1 task, int mask, Object obj) {
        // Without bit 0, the passed handler is kept as is, including null.
        if ((mask & 1) != 0) {
            errorHandler = defaultErrorHandler;
        }
        return submitTask(target, errorHandler, task);
    }

    public static final void runOnUiThread(Context context, Function1 f) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(f, "f");
        // On the main thread, f runs synchronously before this method returns. Otherwise it is
        // queued and runs later, possibly after this method has returned.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            f.invoke(context);
            return;
        }
        Handler handler = MainThreadHandler.INSTANCE.getMainHandler();
        Runnable task = () -> invokeWith(f, context);
        handler.post(task);
    }

    private static final void invokeWith(Function1 $f, Context $this_runOnUiThread) {
        Intrinsics.checkNotNullParameter($f, "$f");
        Intrinsics.checkNotNullParameter($this_runOnUiThread, "$this_runOnUiThread");
        $f.invoke($this_runOnUiThread);
    }

    /**
     * Returns false without calling f when the referent has been collected. True means f ran or
     * was queued, not that it has finished.
     */
    public static final boolean runIfAlive(WeakHolder holder, Function1 f) {
        Intrinsics.checkNotNullParameter(holder, "<this>");
        Intrinsics.checkNotNullParameter(f, "f");
        // The referent is read once into a local variable, so the posted lambda holds it strongly
        // until f runs.
        Object ref = holder.getRef().get();
        if (ref == null) {
            return false;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            f.invoke(ref);
        } else {
            Handler handler = MainThreadHandler.INSTANCE.getMainHandler();
            final Runnable task = () -> invokeWithRef(f, ref);
            handler.post(task);
        }
        return true;
    }

    private static final void invokeWithRef(Function1 $f, Object $ref) {
        Intrinsics.checkNotNullParameter($f, "$f");
        Intrinsics.checkNotNullParameter($ref, "$ref");
        $f.invoke($ref);
    }
}
