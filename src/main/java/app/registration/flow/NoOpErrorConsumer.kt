/*
 * Consumer that takes a Throwable and does nothing with it; the body only evaluates the
 * Dispatchers object.
 */
package app.registration.flow

import kotlinx.coroutines.Dispatchers

import io.reactivex.rxjava3.functions.Consumer

internal object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Dispatchers
    }
}
