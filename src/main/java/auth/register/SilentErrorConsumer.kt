package auth.register

import xs.e_2

/**
 * Same behaviour as IgnoreErrorConsumer: every Throwable is swallowed without side effects.
 */
object SilentErrorConsumer : e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // ignore
    }
}
