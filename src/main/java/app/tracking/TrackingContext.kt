package app.tracking

/**
 * What the tracking modules are built with: the configuration of the pipeline.
 */
class TrackingContext(val configuration: TrackingConfiguration)

/**
 * The settings of the tracking pipeline; [timedEventTriggers] start and stop the timed events.
 */
class TrackingConfiguration(val timedEventTriggers: List<Any> = emptyList())
