package app.errors

import app.rx.Consumer2

/**
 * Shared consumer that accepts any Throwable without rethrowing.
 */
object ErrorConsumer : Consumer2<Throwable> {
    // Errors are deliberately ignored.
    override fun accept(value: Throwable) = Unit
}
