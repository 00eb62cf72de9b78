/*
 * Accepts every Throwable and does nothing with it.
 */
package home

import io.reactivex.rxjava3.functions.Consumer

object ExceptionLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        // Errors are ignored.
    }
}
