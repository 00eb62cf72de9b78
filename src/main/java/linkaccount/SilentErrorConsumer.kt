/*
 * Receives an error, casts it to Throwable and ignores it.
 */
package linkaccount

import io.reactivex.rxjava3.functions.Consumer

object SilentErrorConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        t as Throwable
    }
}
