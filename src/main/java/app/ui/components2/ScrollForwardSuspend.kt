package app.ui.components2

import animation.animateFloatDefault
import gestures.WidthMeasure

/**
 * Uses 100f, the opposite sign of scrollBackwardSuspend's -100f.
 */
suspend fun scrollForwardSuspend(scrollState: WidthMeasure) {
    scrollState.animateFloatDefault(value = 100f)
}
