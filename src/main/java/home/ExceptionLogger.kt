package home

import xs.e_2

/**
 * Accepts any Throwable and discards it. Nothing is logged or rethrown.
 */
object ExceptionLogger : e_2<Throwable> {

    override fun accept(t: Throwable) {
        // Errors are ignored.
    }
}
