/*
 * RxJava error consumer that accepts any Throwable and does nothing.
 */
package app.premium.subscription

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored.
    }
}
