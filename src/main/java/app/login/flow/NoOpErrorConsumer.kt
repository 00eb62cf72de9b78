package app.login.flow

import log.Logger
import xs.e_2

/**
 * Drops every error it receives; nothing is logged or rethrown.
 */
object NoOpErrorConsumer : e_2<Throwable> {
    override fun accept(error: Throwable) {
        val logger = Logger
    }
}
