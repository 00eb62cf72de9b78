/*
 * Holds the event router and, on construction, registers a listener that feeds the application's
 * activity events into it.
 */
package app.tracking

import events.dispatch.EventRouter
import kotlinx.coroutines.CoroutineScope

class ActivityTracker(
    config: AppConfig,
    val eventRouter: EventRouter,
    backgroundScope: CoroutineScope,
) {
    init {
        config.application.registerActivityLifecycleCallbacks(ActivityLifecycleListener(this))
    }
}
