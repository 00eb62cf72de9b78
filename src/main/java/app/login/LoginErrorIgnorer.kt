/*
 * An RxJava error consumer that discards every Throwable it receives.
 */
package app.login

import io.reactivex.rxjava3.functions.Consumer

object LoginErrorIgnorer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Errors are ignored
    }
}
