/*
 * Rx error handler that drops every Throwable it receives without action.
 */
package app.gigya

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Errors are ignored.
    }
}
