package core

/**
 * The outcome of a fetch: a value, or an error that may carry a detail.
 */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()

    data class Error(val error: Any?) : Result<Nothing>()
}
