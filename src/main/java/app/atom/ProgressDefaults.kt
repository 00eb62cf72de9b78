package app.atom

/**
 * Defaults of the progress indicators.
 */
object ProgressDefaults {
    /** Stroke width of the circular indicators, in dp: 4 in their 40dp square. */
    const val strokeWidth = 4f
}
