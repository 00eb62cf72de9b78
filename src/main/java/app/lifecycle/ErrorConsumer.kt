package app.lifecycle

import app.functions.Consumer2

class ErrorConsumer(private val kind: Int) : Consumer2<Throwable> {
    /**
     * Kind 0 takes the first branch of accept; any other kind takes else.
     */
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
