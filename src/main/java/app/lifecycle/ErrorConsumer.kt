/*
 * Two shared RxJava Throwable consumers are told apart by kind, and accept branches by comparing
 * kind with that of DEFAULT_HANDLER.
 */
package app.lifecycle

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val kind: Int) : Consumer<Throwable> {
    companion object {
        val DEFAULT_HANDLER = ErrorConsumer(0)
        val ALT_HANDLER = ErrorConsumer(1)
    }

    override fun accept(throwable: Throwable) {
        when (kind) {
            DEFAULT_HANDLER.kind -> {}
            else -> {}
        }
    }
}
