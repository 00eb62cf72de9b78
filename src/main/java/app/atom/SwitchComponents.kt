/*
 * Draws a two-state toggle made of a rounded track and a circular thumb, optionally preceded by a
 * text label. Switch keeps the thumb position in an AnchoredDraggableState with two anchors. Two
 * coroutine effects keep that state in step with the checked argument: one reacts to settled-value
 * changes, and the other animates the thumb to checked. SwitchThumb reads the live offset through
 * a lambda, raises its shadow while press or drag interactions are active, and picks track and
 * thumb colours from ToggleColors by enabled and checked state.
 */
package app.atom

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import feedback.ripple
import kotlin.math.ln
import kotlin.math.roundToInt
import theme.LocalThemeColors
import theme.contentColorFor

val SwitchWidth = 34.dp

val ThumbOffsetSmall = 14.dp

val ThumbSize = 20.dp

val ThumbDiameter = ThumbSize

// Thumb shadow elevation at rest
val MinThumbWeight = 1.dp

// Thumb shadow elevation while an interaction is in progress
val ThumbWeight = 6.dp

/**
 * Travel distance of the thumb: the 34dp width minus the 20dp diameter gives 14dp, which is where
 * the checked anchor sits.
 */
val ThumbOffset = SwitchWidth - ThumbDiameter

val TrackBorderWidth = 2.dp

val TrackWidth = SwitchWidth

val TrackHeight = ThumbDiameter

// Fling velocity threshold of the thumb drag
val DragWidth = 125.dp

/**
 * Snap animation used when the draggable state settles on an anchor or is animated to checked.
 */
val DefaultAnimationSpec = TweenSpec<Float>(durationMillis = 100)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Switch(
    checked: Boolean,
    modifier: Modifier,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    colors: ToggleColors,
    label: String?,
    textStyle: TextStyle,
    fillLabel: Boolean
) {
    // Falls back to a remembered source so that press and drag interactions still reach the thumb
    // when the caller passes null.
    val actualInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    val decayAnimationSpec = rememberSplineBasedDecay<Float>()
    // Converted with the current density; the draggable state below is keyed on these pixel
    // values, so a density change rebuilds it.
    val thumbOffsetPx = with(LocalDensity.current) { ThumbOffset.toPx() }
    val velocityThresholdPx = with(LocalDensity.current) { DragWidth.toPx() }
    val anchoredDraggableState = remember(thumbOffsetPx, velocityThresholdPx) {
        // Settling needs half the anchor distance: with 14dp of travel, the thumb snaps to checked
        // once it passes 7dp, unless the fling velocity threshold decides first.
        AnchoredDraggableState(
            initialValue = checked,
            anchors = DraggableAnchors {
                false at 0f
                true at thumbOffsetPx
            },
            positionalThreshold = { distance: Float -> distance * 0.5f },
            velocityThreshold = { velocityThresholdPx },
            snapAnimationSpec = DefaultAnimationSpec,
            decayAnimationSpec = decayAnimationSpec
        )
    }
    // Flipped only to give the second effect a new key, which forces it to run again even when
    // checked has not changed.
    val forceAnimationCheck = remember { mutableStateOf(false) }
    val currentOnCheckedChange = rememberUpdatedState<((Boolean) -> Unit)?>(null)
    val currentChecked = rememberUpdatedState(checked)
    LaunchedEffect(anchoredDraggableState) {
        // Each time the settled value differs from the checked argument, the change callback is
        // invoked if one is held and the force flag flips. The effect below then animates the
        // thumb back to checked unless the caller has updated it.
        snapshotFlow { anchoredDraggableState.currentValue }.collect { newValue ->
            if (currentChecked.value != newValue) {
                currentOnCheckedChange.value?.invoke(newValue)
                forceAnimationCheck.value = !forceAnimationCheck.value
            }
        }
    }
    // Runs on first composition and whenever checked or the force flag changes, and moves the
    // thumb only when it rests on the other anchor.
    LaunchedEffect(checked, forceAnimationCheck.value) {
        if (checked != anchoredDraggableState.currentValue) {
            anchoredDraggableState.animateTo(checked)
        }
    }

    // True for right-to-left layouts, where the drag direction is reversed.
    val align = LocalLayoutDirection.current == LayoutDirection.Rtl
    val displayText = if (!label.isNullOrEmpty()) label else ""

    Row(
        modifier = modifier
            .then(Modifier)
            .semantics(mergeDescendants = true) { role = Role.Switch }
            .clearAndSetSemantics {
                // Replaces the semantics of the label and thumb, so accessibility reports the row
                // as one node carrying the label text and the checked state.
                contentDescription = displayText
                toggleableState = ToggleableState(checked)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!label.isNullOrEmpty()) {
            // With fillLabel, the label takes all remaining width and pushes the track to the end
            // of the row; otherwise it takes at most that width.
            Text(
                text = label,
                modifier = Modifier.align(Alignment.CenterVertically).weight(1.0f, fill = fillLabel),
                style = textStyle
            )
            Spacer(Modifier.padding(end = 8.dp))
        }

        // Padding by the border width adds 2dp around the 34 by 20dp track, and a disabled switch
        // is drawn at 40% opacity.
        Box(
            modifier = Modifier
                .anchoredDraggable(
                    state = anchoredDraggableState,
                    reverseDirection = align,
                    orientation = Orientation.Horizontal,
                    enabled = false,
                    interactionSource = actualInteractionSource
                )
                .wrapContentSize(Alignment.Center)
                .padding(TrackBorderWidth)
                .size(TrackWidth, TrackHeight)
                .align(Alignment.CenterVertically)
                .alpha(if (!enabled) 0.4f else 1.0f)
        ) {
            val thumbModifier = Modifier.clearAndSetSemantics { }
            // The offset is passed as a lambda so that it is read during placement rather than
            // during composition.
            SwitchThumb(
                checked = anchoredDraggableState.currentValue,
                enabled = enabled,
                colors = colors,
                thumbValue = { anchoredDraggableState.requireOffset() },
                interactionSource = actualInteractionSource,
                modifier = thumbModifier
            )
        }
    }
}

@Composable
fun BoxScope.SwitchThumb(
    checked: Boolean,
    enabled: Boolean,
    colors: ToggleColors,
    thumbValue: () -> Float,
    interactionSource: InteractionSource,
    modifier: Modifier
) {
    // Holds presses and drags that have started but not ended; a release, stop or cancel removes
    // the interaction it refers to, so the list is empty only when nothing is in progress.
    val interactions = remember { mutableStateListOf<Interaction>() }
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> interactions.add(interaction)
                is PressInteraction.Release -> interactions.remove(interaction.press)
                is PressInteraction.Cancel -> interactions.remove(interaction.press)
                is DragInteraction.Start -> interactions.add(interaction)
                is DragInteraction.Stop -> interactions.remove(interaction.start)
                is DragInteraction.Cancel -> interactions.remove(interaction.start)
            }
        }
    }
    // The chosen elevation feeds both the thumb shadow and the strength of the dark-theme overlay
    // computed below.
    val elevation = if (interactions.isNotEmpty()) ThumbWeight else MinThumbWeight

    val trackColor = rememberUpdatedState(
        if (enabled) {
            if (checked) colors.enabledCheckedTrackColor else colors.enabledUncheckedTrackColor
        } else {
            if (checked) colors.disabledCheckedTrackColor else colors.disabledUncheckedTrackColor
        }
    )
    // A corner radius of half the height gives the track rounded ends: 10dp for the 20dp track.
    Canvas(modifier.align(Alignment.Center).fillMaxSize()) {
        drawRoundRect(color = trackColor.value, cornerRadius = CornerRadius(size.height / 2))
    }

    val backgroundColor = rememberUpdatedState(
        if (enabled) {
            if (checked) colors.enabledCheckedThumbColor else colors.enabledUncheckedThumbColor
        } else {
            if (checked) colors.disabledCheckedThumbColor else colors.disabledUncheckedThumbColor
        }
    )
    val elevationOverlay = LocalElevationOverlay.current
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    // The elevation overlay applies only when the thumb colour equals the theme surface colour and
    // an overlay is provided; any other colour is used unchanged.
    val thumbColor = if (backgroundColor.value == LocalThemeColors.current.surface && elevationOverlay != null) {
        var overlaidColor = backgroundColor.value
        val themeColors = LocalThemeColors.current
        // In a dark theme the surface colour gets lighter as the elevation grows
        if (absoluteElevation > 0.dp && !themeColors.isLight) {
            // Alpha grows logarithmically with elevation: with no inherited elevation, 1dp gives
            // (4.5 × ln 2 + 2) / 100 ≈ 0.051 and 6dp gives (4.5 × ln 7 + 2) / 100 ≈ 0.108 of the
            // content colour composited over the surface.
            val overlayAlpha = (4.5f * ln(absoluteElevation.value + 1) + 2.0f) / 100.0f
            overlaidColor = contentColorFor(overlaidColor).copy(alpha = overlayAlpha).compositeOver(overlaidColor)
        }
        overlaidColor
    } else {
        backgroundColor.value
    }
    val animatedThumbColor by animateColorAsState(
        targetValue = thumbColor,
        label = "ToggleThumbColorAnimation"
    )

    // The horizontal offset is rounded to whole pixels and runs from 0 at the unchecked anchor to
    // the 14dp travel at the checked one.
    val thumbModifier = Modifier
        .align(Alignment.CenterStart)
        .offset { IntOffset(thumbValue().roundToInt(), 0) }
        .indication(interactionSource, ripple(radius = ThumbSize))
        .size(ThumbDiameter)

    // The shadow is applied before the background so that it is drawn beneath the filled circle.
    Spacer(
        thumbModifier
            .shadow(elevation, CircleShape)
            .background(color = animatedThumbColor, shape = CircleShape)
    )
}
