package app.premium.subscription

import rx.Consumer2

/**
 * Stateless object, so one instance can be shared by every subscription.
 */
object ErrorLogConsumer : Consumer2<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored.
    }
}
