/*
 * Adapts an `EventRouter` to `EventSink` by passing each settings listener straight to the
 * router's `dispatch`.
 */
package events.dispatch

import kotlinx.coroutines.CoroutineScope
import app.tv.settings.SettingsListener

class RouterEventSink(
    private val eventRouter: EventRouter,
    @Suppress("UNUSED_PARAMETER") background: CoroutineScope,
) : EventSink {
    override fun dispatch(listener: SettingsListener) {
        eventRouter.dispatch(listener)
    }
}
