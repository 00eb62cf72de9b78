/*
 * Error consumer that takes any Throwable and drops it, doing nothing.
 */
package auth.register

import io.reactivex.rxjava3.functions.Consumer

object SilentErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // ignore
    }
}
