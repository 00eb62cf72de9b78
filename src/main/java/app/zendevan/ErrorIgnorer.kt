package app.zendevan

import xs.Consumer2

/**
 * Private constructor: NO_OP is the only instance, and it discards every throwable.
 */
internal class ErrorIgnorer private constructor() : Consumer2<Throwable> {

    override fun accept(t: Throwable) = Unit

    companion object {
        val NO_OP = ErrorIgnorer()
    }
}
