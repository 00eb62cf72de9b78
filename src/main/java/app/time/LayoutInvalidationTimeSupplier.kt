package app.time

/**
 * Gives the time at which the layouts were last invalidated (0 when never).
 */
interface LayoutInvalidationTimeSupplier {
    val invalidationTime: Long
}
