package auth.register

import xs.e_2

/**
 * Any Throwable passed here is dropped, with no logging and no rethrow.
 */
object IgnoreErrorConsumer : e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // ignore
    }
}
