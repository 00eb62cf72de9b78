package app.handlers

import io.reactivex.rxjava3.functions.Consumer

/**
 * Stateless singleton; every Throwable passed in is dropped without logging.
 */
object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are deliberately ignored.
    }
}
