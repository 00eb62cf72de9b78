package app.gigya

import xs.e_2

/**
 * Shared singleton; nothing is logged or rethrown, so failures leave no trace.
 */
object ErrorConsumer : e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are ignored.
    }
}
