package app.time

/**
 * Records that the layouts were invalidated now (read back through LayoutInvalidationTimeSupplier).
 */
interface LayoutInvalidationTimeReporter {
    fun recordInvalidationTime()
}
