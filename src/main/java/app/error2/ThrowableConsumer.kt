package app.error2

import io.reactivex.rxjava3.functions.Consumer

// Swallows the error without handling it.
object ThrowableConsumer : Consumer<Throwable> {
    /**
     * Being an object, one shared instance serves every caller.
     */
    override fun accept(value: Throwable) {}
}
