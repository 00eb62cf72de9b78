package app.startup2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Installed as RxJava's global error handler, so errors RxJava cannot deliver are dropped instead
 * of reaching the thread's uncaught-exception handler.
 */
object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Recoverable errors reported by RxJava are ignored
    }
}
