/*
 * Measures the storyboard and slider children, found by layout id, and sizes the whole layout to
 * the slider alone. The storyboard is shifted horizontally to the fraction in the shared progress
 * state. That state is read during measurement, so changes to it rerun this layout.
 */
package com.obnomex.tornado.compose.molecule.seekbar

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

internal class SeekBarLayoutPolicy(
    val progress: MutableFloatState,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The call to first throws if no child carries the matching id.
        val storyboardPlaceable = measurables.first { it.layoutId == PlayerSeekBarComponents.STORYBOARD }.measure(constraints)

        // minHeight is dropped so the slider keeps its own height instead of being stretched to
        // the minimum size set on the Layout.
        val seekBarPlaceable = measurables.first { it.layoutId == PlayerSeekBarComponents.SEEKBAR }.measure(constraints.copy(minHeight = 0))

        // The layout takes the size of the slider
        val sliderWidth = seekBarPlaceable.width
        val sliderHeight = seekBarPlaceable.height

        // Center the storyboard on the thumb while keeping it within the slider bounds
        val thumbX = (progress.floatValue * sliderWidth).roundToInt()
        // Example: a 300 px slider, a 100 px storyboard and progress 0.1 put the thumb at 30, and
        // 30 - 50 = -20 clamps to 0. At 0.9, 270 - 50 = 220 clamps to 200. A storyboard wider than
        // the slider is pinned at 0.
        val minX = (thumbX - storyboardPlaceable.width / 2).coerceIn(0, (sliderWidth - storyboardPlaceable.width).coerceAtLeast(0))
        val storyboardX = (thumbX - storyboardPlaceable.width / 2).coerceIn(
            minX,
            (sliderWidth - storyboardPlaceable.width).coerceAtLeast(0),
        )
        // Bottom of the storyboard is aligned with the bottom of the slider
        val storyboardY = sliderHeight - storyboardPlaceable.height

        // A storyboard taller than the slider gets a negative y, so it is drawn above the layout's
        // own bounds.
        return layout(sliderWidth, sliderHeight) {
            seekBarPlaceable.place(0, 0)
            storyboardPlaceable.place(storyboardX, storyboardY)
        }
    }
}
