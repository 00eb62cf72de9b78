/*
 * Records traced events as formatted strings in an in-memory list.
 */
package com.obnomex.utils.eventtracer

import javax.inject.Inject
import eventtracer.EventTracer
import tracing.EventTracerTaggingPlan

public class DefaultEventTracer @Inject constructor(
    val eventLogger: EventTracerTaggingPlan,
) : EventTracer {

    val events: MutableList<String> = mutableListOf()

    override fun trace(tag: String?, event: String) {
        val timestamp = System.currentTimeMillis()
        // A tag "ui" and event "open" give "[ui] 1234 : open"; a null tag prints as "[null]".
        val traceEvent = "[$tag] $timestamp : $event"
        events.add(traceEvent)
    }

}
