/*
 * Exposes a SettableFuture as a ListenableFuture tied to a coroutine Job. Every future method
 * delegates to underlying, and setResult completes it. The handler registered in init mirrors how
 * the job ends, so setResult must run before the job finishes normally. Cancelling this future
 * affects only underlying, not job.
 */
package app.future

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * A [ListenableFuture] that passes the cancellation or failure of [job] on to [underlying].
 */
internal class JobListenableFuture(
    private val job: Job,
    private val underlying: SettableFuture<Any?> = SettableFuture.create()
) : ListenableFuture<Any?> {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return underlying.cancel(mayInterruptIfRunning)
    }
    override fun get(): Any? {
        return underlying.get()
    }
    override fun isCancelled(): Boolean {
        return underlying.isCancelled()
    }
    override fun isDone(): Boolean {
        return underlying.isDone()
    }
    override fun addListener(listener: Runnable, executor: Executor) {
        underlying.addListener(listener, executor)
    }
    override operator fun get(timeout: Long, unit: TimeUnit?): Any? {
        return underlying.get(timeout, unit)
    }
    fun setResult(result: Any?) {
        underlying.set(result)
    }
    init {
        job.invokeOnCompletion {
            if (it == null) {
                // If the job finishes normally before a result is set, this throws
                // IllegalArgumentException inside the completion handler.
                require(underlying.isDone())
            } else if (it is CancellationException) {
                underlying.cancel(true)
            } else {
                // Other failures are unwrapped one level, so the cause is reported when there is
                // one.
                underlying.setException(it.cause ?: it)
            }
        }
    }
}
