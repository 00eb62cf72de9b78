package jn

/**
 * Helpers for suspending calls.
 */
object CoroutineUtils {
    /**
     * Runs the suspending call for its effect only; its value is dropped.
     */
    suspend inline fun execute(crossinline block: suspend () -> Any?) {
        block()
    }
}
