/*
 * RxJava error consumer that drops every Throwable it receives, neither logging nor rethrowing.
 */
package completeaccount

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
