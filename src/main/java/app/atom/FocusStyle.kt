package app.atom

/**
 * The scale a focused item grows to.
 */
data class FocusStyle(
    val scale: Float
)
