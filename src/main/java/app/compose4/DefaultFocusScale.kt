package app.compose4

/**
 * The theme's focus scale: scaleOnFocus reads it from SpacingHolder.localSpacing. The card, poster
 * and horizontal card styles take it (their Java builders name it FocusAnimation).
 */
data object DefaultFocusScale : FocusScale() {
    override fun toString(): String = "Default"
}
