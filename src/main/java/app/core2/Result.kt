package app.core2

/**
 * Result type wrapping a successful value or a failure.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    /**
     * Failure may hold any value, not only a Throwable.
     */
    data class Failure(val error: Any?) : Result<Nothing>()
}
