package linkaccount

import xs.e_2

object ErrorIgnoringConsumer : e_2<Any> {
    override fun accept(t: Any) {
        // The cast is the only effect; a non-Throwable throws ClassCastException.
        t as Throwable
    }
}
