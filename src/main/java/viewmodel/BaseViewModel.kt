package viewmodel

import app.events.EventSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A view model that holds one screen state [S] (as [StateViewModel]) and also sends one-off
 * events [E] to its screen. Each event sent is received once, by one collector of [events].
 */
abstract class BaseViewModel<S, E>(initialState: S) : StateViewModel<S>(initialState), EventSource {

    private val eventChannel = Channel<E>(Channel.UNLIMITED)

    override val events: Flow<E> = eventChannel.receiveAsFlow()

    /**
     * Queues [event] for the screen; it never suspends (the queue has no bound), so it can be
     * called from any callback.
     */
    fun sendEvent(event: E) {
        eventChannel.trySend(event)
    }
}
