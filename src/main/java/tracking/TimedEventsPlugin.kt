/*
 * A tracking module named "TimedEvents" that is enabled by default. At construction it adds one
 * null entry to timedEvents for each configured timed-event trigger. cachedSessionProperties
 * starts empty.
 */
package tracking

import app.tracking.AppModule
import app.tracking.TrackingContext

class TimedEventsPlugin(context: TrackingContext) : AppModule {
    override var isEnabled = true
    private val timedEvents = arrayListOf<Any?>()
    private val cachedSessionProperties = mutableMapOf<String, Any>()

    init {
        val config = context.configuration
        if (config.timedEventTriggers.isNotEmpty()) {
            config.timedEventTriggers.toTypedArray().forEach {
                timedEvents.add(null)
            }
        }
    }

    override fun getName(): String = "TimedEvents"

}
