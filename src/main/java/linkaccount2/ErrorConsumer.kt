/*
 * Swallows every Throwable passed to it, so reported errors have no effect.
 */
package linkaccount2

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored
    }
}
