/*
 * Casts a received error to Throwable, then drops it without reporting anything.
 */
package linkaccount

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        t as Throwable
    }
}
