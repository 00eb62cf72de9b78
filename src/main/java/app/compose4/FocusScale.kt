/*
 * Chooses a focus zoom factor; Custom defaults to five percent larger.
 */
package app.compose4

sealed class FocusScale {
    data class Custom(val scale: Float = 1.05f) : FocusScale()
}
