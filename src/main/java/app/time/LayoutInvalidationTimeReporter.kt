package app.time

/**
 * Records the time at which the layouts are invalidated, which LayoutInvalidationTimeSupplier
 * gives back.
 */
interface LayoutInvalidationTimeReporter {
    fun recordInvalidationTime()
}
