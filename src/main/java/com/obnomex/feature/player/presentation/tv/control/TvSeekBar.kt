/*
 * Draws the TV seek bar on a Compose canvas with two labels below it, redrawing on every
 * PlayerSeekBarState the flow emits. Timestamps become fractions from 0 to 1 of the start-to-end
 * window, and those fractions size the buffered and played bars. The composable only reads the
 * flow, so a seek shows only once the caller updates the state.
 */
package com.obnomex.feature.player.presentation.tv.control

import android.util.TypedValue
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.resolveColorAttribute
import kotlinx.coroutines.flow.MutableStateFlow
import player.PlayerSeekBarState

/**
 * The TV player's seek bar, drawn from the one state that TvPlayingControlView keeps: the played
 * part of the window between the start and end timestamps, the buffered part, the markers, and
 * the start and end texts under it. While it has focus and seeking is allowed, D-pad left and
 * right move the position by a hundredth of the window (the keyboard step of the slider it
 * stands for) and report the new fraction through [onSeek].
 */
@Composable
fun SeekBar(state: MutableStateFlow<PlayerSeekBarState>, onSeek: (Float) -> Unit = {}) {
    val seekBarState by state.collectAsState()
    // When seeking is hidden, nothing is emitted at all, so the bar takes no space and cannot hold
    // focus.
    if (!seekBarState.isSeekVisible) return

    val context = LocalContext.current
    // The three theme colors are resolved once per Context and reused across recompositions.
    val colors = remember(context) {
        val theme = context.theme
        Triple(
            Color(theme.resolveColorAttribute(android.R.attr.colorAccent, TypedValue())),
            Color(theme.resolveColorAttribute(android.R.attr.textColorPrimary, TypedValue())),
            Color(theme.resolveColorAttribute(android.R.attr.textColorSecondary, TypedValue())),
        )
    }
    // Order matters: accent colors the played bar, primary text colors the markers and labels, and
    // secondary text colors the track and buffered bar.
    val (progressColor, textColor, trackColor) = colors
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()

    val start = seekBarState.startTimestampInMillis
    val end = seekBarState.endTimestampInMillis
    // Equal bounds give 0, so there is no division by zero.
    fun fractionOf(position: Long): Float =
        if (end == start) 0f else ((position - start).toFloat() / (end - start).toFloat()).coerceIn(0f, 1f)
    // Example: start 1000, end 5000 and position 2000 give (2000-1000)/(5000-1000) = 0.25; a
    // position before start or after end clamps to 0 or 1.
    val progress = fractionOf(seekBarState.currentPositionInMillis)
    val buffered = fractionOf(seekBarState.secondaryPositionInMillis)
    val canSeek = seekBarState.isSeekAllowed

    Column(modifier = Modifier.fillMaxWidth()) {
        // Focus needs both isSeekAllowed and isSeekFocusable, while key handling checks only
        // isSeekAllowed.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (focused) 8.dp else 4.dp)
                .focusProperties { canFocus = canSeek && seekBarState.isSeekFocusable }
                .onKeyEvent { event ->
                    if (!canSeek || event.type != KeyEventType.KeyDown) return@onKeyEvent false
                    // Any key other than left or right returns false, so it is left unconsumed for
                    // the rest of the UI.
                    val step = when (event.key) {
                        Key.DirectionLeft -> -0.01f
                        Key.DirectionRight -> 0.01f
                        else -> return@onKeyEvent false
                    }
                    // The step is added to the fraction from this composition: at 0.995, right
                    // gives 1.005, which is clamped to 1. The caller receives a fraction, not
                    // milliseconds.
                    onSeek((progress + step).coerceIn(0f, 1f))
                    true
                }
                .focusable(canSeek, interactionSource),
        ) {
            val radius = CornerRadius(size.height / 2, size.height / 2)
            // Drawn back to front: full track, then buffered, then played, so the played bar
            // covers the buffered one where they overlap.
            drawRoundRect(trackColor.copy(alpha = 0.3f), cornerRadius = radius)
            drawRoundRect(trackColor.copy(alpha = 0.6f), size = Size(size.width * buffered, size.height), cornerRadius = radius)
            drawRoundRect(progressColor, size = Size(size.width * progress, size.height), cornerRadius = radius)
            // Each marker is used directly as a fraction of the width and is not clamped.
            seekBarState.markers.forEach { marker ->
                drawCircle(textColor, radius = size.height / 2, center = Offset(size.width * marker, size.height / 2))
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            // A null start text becomes an empty label, while a null end text draws nothing; the
            // weighted spacer keeps the end text against the right edge.
            BasicText(seekBarState.startText.orEmpty(), style = TextStyle(color = textColor, fontSize = 16.sp))
            Spacer(modifier = Modifier.weight(1f))
            seekBarState.endText?.let { BasicText(it, style = TextStyle(color = textColor, fontSize = 16.sp)) }
        }
    }
}
