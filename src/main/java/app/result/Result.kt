/*
 * Holds either a non-null value (`Success`) or an exception (`Failure`). The factory builds both
 * kinds, and `runCatching` turns an exception thrown by a block into a `Failure`. The base `value`
 * and `error` return null, and each subclass overrides one of them, so callers can read either
 * without a cast. Equality and hash follow the wrapped content.
 */
package app.result

sealed class Result {
    companion object Factory {
        fun success(v: Any): Success {
            return Success(v)
        }

        fun failure(ex: Exception): Failure {
            return Failure(ex)
        }

        /**
         * Only `Exception` is caught; other throwables, such as errors, pass through to the
         * caller.
         */
        fun runCatching(f: () -> Any): Result {
            return try {
                success(f())
            } catch (e: Exception) {
                failure(e)
            }
        }
    }

    open val value: Any? get() { return null }
    open val error: Exception? get() { return null }

    class Success(override val value: Any) : Result() {
        val payload get() = value

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Success) return false
            return value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "[Success: $value]"
        }
    }

    class Failure(override val error: Exception) : Result() {
        val failure get() = error

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is Failure) return false
            // `Exception` does not override equals, so two failures are equal only when they wrap
            // the same instance, unless the exception type defines its own equality.
            return error == other.error
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "[Failure: $error]"
        }
    }
}
