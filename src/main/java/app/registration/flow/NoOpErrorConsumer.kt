package app.registration.flow

import kotlinx.coroutines.Dispatchers

import xs.e_2

internal object NoOpErrorConsumer : e_2<Throwable> {
    /**
     * The throwable is not used; only Dispatchers.instance is accessed.
     */
    override fun accept(throwable: Throwable) {
        Dispatchers
    }
}
