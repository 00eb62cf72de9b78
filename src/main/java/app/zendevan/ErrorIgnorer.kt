/*
 * An RxJava error consumer that discards every Throwable; NO_OP is its single shared instance.
 */
package app.zendevan

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorIgnorer private constructor() : Consumer<Throwable> {

    override fun accept(t: Throwable) = Unit

    companion object {
        val NO_OP = ErrorIgnorer()
    }
}
