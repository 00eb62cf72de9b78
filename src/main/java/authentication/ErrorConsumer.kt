package authentication

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumer that ignores the error.
 *
 */
object ErrorConsumer : Consumer<Throwable> {
    /**
     * Empty body: errors passed here are dropped, never logged or rethrown.
     */
    override fun accept(throwable: Throwable) {}
}
