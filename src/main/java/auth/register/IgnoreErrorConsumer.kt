/*
 * Accepts each error Throwable and discards it without any action.
 */
package auth.register

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // ignore
    }
}
