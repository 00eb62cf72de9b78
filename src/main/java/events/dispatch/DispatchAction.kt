/*
 * Runs a cached dispatch against a router's listeners in one of two modes. In direct mode it calls
 * `onDispatch` on listeners that are `ComposeHelpers`. In forwarding mode it only hands a new
 * forwarding action to each child router through that router's `execute`.
 */
package events.dispatch

import analytics.tealium.CacheEntry
import app.coroutine.runBlocking
import app.tracking.AppModule

internal class DispatchAction(
    private val router: EventRouterImpl,
    private val dispatch: CacheEntry,
    // When set, only hands the dispatch on to nested routers
    private val forwardToChildren: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (!forwardToChildren) {
            runBlocking {
                router.listeners.forEach { listener ->
                    if (listener is ComposeHelpers && (listener !is AppModule || listener.isEnabled)) {
                        listener.onDispatch(dispatch)
                    }
                }
            }
        } else {
            router.listeners.forEach { listener ->
                if (listener is EventRouter) {
                    // Every `EventRouter` listener must be an `EventRouterImpl`, otherwise this
                    // cast throws `ClassCastException`.
                    val childRouter = listener as EventRouterImpl
                    // The new action is again in forwarding mode, so that child router in turn
                    // passes it to its own child routers.
                    childRouter.execute(DispatchAction(childRouter, dispatch, true))
                }
            }
        }
    }
}
