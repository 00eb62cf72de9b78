package linkaccount

import xs.e_2

object SilentErrorConsumer : e_2<Any> {
    override fun accept(t: Any) {
        // Errors are dropped; only a non-Throwable argument makes this throw.
        t as Throwable
    }
}
