/*
 * Takes a throwable and returns normally, neither rethrowing nor forwarding it.
 */
package app.login.flow

import log.Logger
import io.reactivex.rxjava3.functions.Consumer

object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val logger = Logger
    }
}
