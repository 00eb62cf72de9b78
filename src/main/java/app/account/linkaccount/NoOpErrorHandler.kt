package app.account.linkaccount

import xs.e_2

/**
 * Single shared instance; every value passed to accept, including null, is dropped.
 */
internal object NoOpErrorHandler : e_2 {
    override fun accept(throwable: Any?) {
        // Errors are ignored.
    }
}
