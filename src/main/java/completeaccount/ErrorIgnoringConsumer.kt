package completeaccount

import xs.e_2

/**
 * Discards every Throwable it receives; nothing is logged or rethrown.
 */
internal object ErrorIgnoringConsumer : e_2<Throwable> {
    override fun accept(t: Throwable) {}
}
