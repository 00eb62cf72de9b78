/*
 * Draws a horizontal seek bar as two stacked layers, a round scrubber and a painted track showing
 * the full, secondary and current value plus marker dots. SeekBar keeps one remembered
 * SliderMeasurePolicy and copies the latest value and callbacks into it on every recomposition.
 * SliderBody hands that object to drawThumb, which reads and writes it from semantics, key, tap
 * and drag input and passes it to the track painter. Values stay in valueRange units and become
 * 0..1 positions through calculateFraction, mirrored when the layout is right-to-left.
 */
package com.obnomex.tornado.compose.atom

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.LayoutDirection
import app.seekbar.SeekBarStyle
import slider.SliderKeyHandler
import com.obnomex.tornado.compose.atom.SliderMeasurePolicy

/**
 * Draws the scrubber as a box of scrubberSize, filled with the scrubber colour and shape. It shows
 * an unbounded ripple of half scrubberRippleRadius and reports hover into the shared interaction
 * source.
 */
@Composable
fun Slider(
    style: SeekBarStyle,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier
) = Box(
    modifier = modifier
        .size(style.scrubberSize)
        .indication(
            interactionSource,
            ripple(bounded = false, radius = style.scrubberRippleRadius / 2)
        )
        .hoverable(interactionSource)
        .background(
            color = style.scrubberColor,
            shape = style.scrubberShape
        )
)

@Composable
fun SeekBar(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    secondaryValue: Float,
    markers: List<Float>,
    onValueChangeFinished: (() -> Unit)?,
    style: SeekBarStyle,
    interactionSource: MutableInteractionSource,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    enabled: Boolean
) {
    // The state object survives recompositions and is rebuilt only when valueRange changes, so its
    // constructor arguments are just starting values.
    val state = remember(valueRange) {
        SliderMeasurePolicy(value, onValueChange, valueRange, onValueChangeFinished, enabled)
    }
    // Because the remembered object keeps its first constructor arguments, the current value and
    // callbacks are copied in on every recomposition, so input handlers never call stale lambdas.
    state.value = value
    // Clamps the buffered value into the range, so range 0..1 with secondaryValue 1.3 stores 1.0
    // and the secondary bar stops at the track end.
    state.secondaryValue = secondaryValue.coerceIn(state.valueRange.start, state.valueRange.endInclusive)
    state.onValueChange = onValueChange
    state.onValueChangeFinished = onValueChangeFinished
    SliderBody(
        state = state,
        modifier = modifier,
        markers = markers,
        style = style,
        interactionSource = interactionSource,
        enabled = enabled
    )
}

@Composable
fun SliderBody(
    state: SliderMeasurePolicy,
    modifier: Modifier = Modifier,
    markers: List<Float>,
    style: SeekBarStyle,
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true
) = state.drawThumb(
    interactionSource = interactionSource,
    style = style,
    enabled = enabled,
    modifier = modifier,
    markers = markers
)

@Composable
fun SliderMeasurePolicy.drawThumb(
    interactionSource: MutableInteractionSource,
    style: SeekBarStyle,
    enabled: Boolean,
    modifier: Modifier,
    thumb: @Composable (SliderMeasurePolicy) -> Unit = { Slider(style, interactionSource) },
    markers: List<Float>,
    track: @Composable (SliderMeasurePolicy) -> Unit = { SliderTicks(it, style, markers = markers) }
) {
    // Stored on the shared state so that tap mapping, drag direction and SliderTicks all use the
    // same orientation.
    rtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val thumbSize = style.scrubberSize
    val scope = rememberCoroutineScope()
    // Remembered flag that is handed to the key handler so its state survives recomposition.
    val keyPressed = remember { mutableStateOf(false) }

    // Two children tagged THUMB and TRACK are placed by SeekBarMeasurePolicy, and requiredSizeIn
    // keeps the bar at least as wide and tall as the scrubber.
    Layout(
        content = {
            Box(modifier = Modifier.layoutId(SeekBarComponents.THUMB)) {
                // A disabled bar composes no scrubber and shows the track only.
                if (enabled) thumb(this@drawThumb)
            }
            Box(modifier = Modifier.layoutId(SeekBarComponents.TRACK)) {
                track(this@drawThumb)
            }
        },
        modifier = modifier
            .requiredSizeIn(minWidth = thumbSize, minHeight = thumbSize)
            .semantics {
                if (!enabled) disabled()
                // An accessibility set-progress action is one complete step, so it clamps the
                // target, applies it, fires the finished callback at once and returns true to mark
                // the action handled.
                setProgress { targetValue ->
                    onValueChange(targetValue.coerceIn(valueRange.start, valueRange.endInclusive))
                    onValueChangeFinished?.invoke()
                    true
                }
            }
            .progressSemantics(value, valueRange.start..valueRange.endInclusive)
            .focusable(enabled, interactionSource)
            .onKeyEvent(
                remember(scope, interactionSource, this) {
                    // Rebuilt only when the coroutine scope, interaction source or state changes,
                    // so key handling keeps one instance across recompositions.
                    SliderKeyHandler(scope, this, keyPressed, interactionSource)
                }
            )
            .then(
                if (enabled) {
                    // Tapping the bar jumps to the tapped position
                    Modifier.pointerInput(this, interactionSource) {
                        // The tap position is read across the whole measured width. At width 400
                        // and x 100 the fraction is 0.25; in right-to-left it becomes 0.75, which
                        // in range 0..10 sets the value to 7.5.
                        detectTapGestures(
                            onTap = { offset ->
                                val fraction = calculateFraction(0f, size.width.toFloat(), offset.x)
                                val position = if (rtl) 1f - fraction else fraction
                                onValueChange(
                                    valueRange.start + position * (valueRange.endInclusive - valueRange.start)
                                )
                                onValueChangeFinished?.invoke()
                            }
                        )
                    }
                } else {
                    // Without enabled, no tap handler is attached, and the draggable below is
                    // switched off by the same flag.
                    Modifier
                }
            )
            .draggable(
                state = this,
                orientation = Orientation.Horizontal,
                enabled = enabled,
                interactionSource = interactionSource,
                startDragImmediately = isDragging,
                onDragStopped = { onValueChangeFinished?.invoke() },
                reverseDirection = rtl
            ),
        measurePolicy = remember(this) { SeekBarMeasurePolicy(this) }
    )
}

/**
 * Paints the track from the state's range, value and secondaryValue; every stroke is as thick as
 * the canvas height, which equals style.trackHeight.
 */
@Composable
fun SliderTicks(
    state: SliderMeasurePolicy,
    style: SeekBarStyle,
    modifier: Modifier = Modifier,
    markers: List<Float>
) = Canvas(
    modifier = modifier
        .fillMaxWidth()
        .height(style.trackHeight)
) {
    val start = state.valueRange.start
    val end = state.valueRange.endInclusive

    // Horizontal position of a fraction of the track, mirrored in right-to-left layouts
    fun positionOf(fraction: Float) =
        if (state.rtl) size.width * (1f - fraction) else size.width * fraction

    // All bars start at fraction 0, which is the right edge in right-to-left layouts, so they grow
    // leftwards there.
    val origin = Offset(positionOf(0f), center.y)
    drawLine(
        style.trackColor,
        origin,
        Offset(positionOf(1f), center.y),
        strokeWidth = size.height
    )
    // Drawn over the full track, so only the buffered part shows the secondary colour.
    drawLine(
        style.secondaryTrackColor,
        origin,
        Offset(positionOf(calculateFraction(start, end, state.secondaryValue)), center.y),
        strokeWidth = size.height
    )
    // Drawn last of the bars, so the current value covers the secondary bar wherever they overlap.
    drawLine(
        style.activeTrackColor,
        origin,
        Offset(positionOf(calculateFraction(start, end, state.value)), center.y),
        strokeWidth = size.height
    )
    // Markers are given in value units and are clamped by calculateFraction, so one outside the
    // range sits at the nearer end. Their radius of half the height makes each dot as wide as the
    // track is thick.
    markers.forEach { marker ->
        drawCircle(
            style.markerColor,
            radius = size.height / 2,
            center = Offset(positionOf(calculateFraction(start, end, marker)), center.y)
        )
    }
}

/** Fraction of [value] within [start]..[end], clamped to 0..1; an empty range yields 0. */
fun calculateFraction(
    start: Float,
    end: Float,
    value: Float
): Float = ((if (end - start == 0f) 0f else (value - start) / (end - start))).coerceIn(0f, 1f)
