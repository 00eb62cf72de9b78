package linkaccount2

import xs.e_2

/**
 * Swallows every Throwable; nothing routed here is logged or rethrown.
 */
internal object ErrorConsumer : e_2<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored
    }
}
