package app.core2

/**
 * Result type wrapping a successful value or a failure.
 */
sealed class Result {
    data class Success(val value: Any?) : Result()
    /**
     * Failure may hold any value, not only a Throwable.
     */
    data class Failure(val error: Any?) : Result()
}
