/*
 * Lays out a seek bar from two children found by layoutId, and `first` throws if either is
 * missing. The track sets the width, and the thumb slides along it by state.progress, with both
 * centred vertically. Measuring also writes the thumb width and track width back into state.
 */
package com.obnomex.tornado.compose.atom

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import atom.SeekBarState
import kotlin.math.max
import kotlin.math.roundToInt

class SliderMeasurePolicy(private val state: SeekBarState) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val thumbPlaceable = measurables
            .first { it.layoutId == SeekBarComponents.THUMB }
            .measure(constraints)

        // Dropping minHeight lets a thin track be shorter than the slot, and the layout height is
        // the taller of track and thumb.
        val trackPlaceable = measurables.first { it.layoutId == SeekBarComponents.TRACK }
            .measure(constraints.copy(minHeight = 0))

        val availableTrackDistance = trackPlaceable.width - thumbPlaceable.width

        val width = trackPlaceable.width
        val height = max(trackPlaceable.height, thumbPlaceable.height)

        state.thumbItemSize = thumbPlaceable.width.toFloat()
        state.maxWidth = width

        // For example, a 300-wide track, a 20-wide thumb and progress 0.5 place the thumb at x
        // 140.
        val thumbX = availableTrackDistance * state.progress
        val trackY = (height - trackPlaceable.height) / 2
        val thumbY = (height - thumbPlaceable.height) / 2
        return layout(width, height) {
            trackPlaceable.placeRelative(0, trackY)
            thumbPlaceable.placeRelative(thumbX.roundToInt(), thumbY)
        }
    }
}
