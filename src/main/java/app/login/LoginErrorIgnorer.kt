package app.login

import xs.e_2

/**
 * Shared instance for places that need a Throwable consumer but should not react to failures.
 */
object LoginErrorIgnorer : e_2<Throwable> {
    override fun accept(e: Throwable) {
        // Errors are ignored
    }
}
