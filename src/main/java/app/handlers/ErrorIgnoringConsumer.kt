package app.handlers

import functions.Consumer2

/**
 * Stateless singleton; every Throwable passed in is dropped without logging.
 */
object ErrorIgnoringConsumer : Consumer2<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are deliberately ignored.
    }
}
