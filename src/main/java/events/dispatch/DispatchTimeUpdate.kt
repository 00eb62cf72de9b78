/*
 * Delivers a timestamp to a router's listeners with the same two modes as dispatching. Direct mode
 * calls `onTimeUpdate` on `PremiumOffersCompanion` listeners. Forwarding mode passes a new
 * forwarding update to each child router's `execute`.
 */
package events.dispatch

internal class DispatchTimeUpdate(
    private val router: EventRouterImpl,
    private val timestamp: Long,
    // When set, only hands the update on to nested routers
    private val forwardToChildren: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (!forwardToChildren) {
            router.listeners.forEach { listener ->
                if (listener is PremiumOffersCompanion) {
                    listener.onTimeUpdate(timestamp)
                }
            }
        } else {
            router.listeners.forEach { listener ->
                if (listener is EventRouter) {
                    // Every `EventRouter` listener must be an `EventRouterImpl`, or this cast
                    // throws. The new update also forwards, so it travels on to grandchild
                    // routers.
                    val childRouter = listener as EventRouterImpl
                    childRouter.execute(DispatchTimeUpdate(childRouter, timestamp, true))
                }
            }
        }
    }
}
