package app.ui.components2

import animation.animateFloatDefault
import gestures.WidthMeasure

/**
 * Uses -100f, the opposite sign of scrollForwardSuspend's 100f.
 */
suspend fun scrollBackwardSuspend(scrollState: WidthMeasure) {
    scrollState.animateFloatDefault(value = -100f)
}
