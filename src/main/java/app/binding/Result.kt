/*
 * Defines a sealed result type: success or error payloads, or loading.
 */
package app.binding

sealed class Result {
    data class Success(val data: Any) : Result()
    data class Error(val data: Any) : Result()
    object Loading : Result()
}
