/*
 * Consumer that drops its input; the request mapper passes it to doOnError.
 */
package app.account.linkaccount

import io.reactivex.rxjava3.functions.Consumer

internal object NoOpErrorHandler : Consumer<Any> {
    override fun accept(throwable: Any) {
        // Errors are ignored.
    }
}
