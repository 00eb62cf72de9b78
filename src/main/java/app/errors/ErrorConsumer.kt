package app.errors

import io.reactivex.rxjava3.functions.Consumer

/**
 * Shared consumer that accepts any Throwable without rethrowing.
 */
object ErrorConsumer : Consumer<Throwable> {
    // Errors are deliberately ignored.
    override fun accept(value: Throwable) = Unit
}
