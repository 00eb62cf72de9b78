/*
 * Draws a playback seek bar: the start and end times turn the playback and buffered positions into
 * 0–1 fractions, which feed a Slider and a storyboard thumbnail placed together by
 * SeekBarLayoutPolicy. Two state values link the parts. isSeeking is set and cleared by drag
 * interactions collected from the shared interaction source. seekProgress is written by the slider
 * callback during a drag and read by the layout policy to place the thumbnail. During a drag,
 * playback updates stop moving the thumb, and the end of the drag reports the start and final
 * fractions through onSeekEnd; optional labels sit under the bar.
 */
package com.obnomex.tornado.compose.molecule.seekbar

import android.net.Uri
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.obnomex.tornado.compose.atom.Slider
import app.seekbar.SeekBarStyle
import seekbar.VisibleLabels
import app.storyboard.StoryboardThumbnail
import app.atom.StyledText
import time.formatDuration

@Composable
fun SeekBar(
    position: Long,
    startTime: Long,
    endTime: Long,
    modifier: Modifier,
    markers: List<Float> = emptyList(),
    bufferedPosition: Long = 0L,
    onSeekStart: (() -> Unit)? = null,
    onSeek: (Float) -> Unit,
    onSeekEnd: (Float, Float) -> Unit = { _, _ -> },
    style: SeekBarStyle,
    thumbnail: Uri? = null,
    isThumbnailEnabled: Boolean,
    startLabel: String?,
    endLabel: String?,
) {
    // Fraction of the start-to-end span already played: startTime 1000, endTime 5000 and position
    // 3000 give 2000 / 4000 = 0.5. An equal start and end yields 0 instead of dividing by a zero
    // span.
    val progressPercent =
        if (endTime == startTime) {
            0F
        } else {
            (position - startTime).toFloat() / (endTime - startTime).toFloat()
        }
    // A position before startTime or after endTime gives a fraction below 0 or above 1, so it is
    // pinned to the slider's range.
    val progressPercentClamped = progressPercent.coerceIn(0f, 1f)
    // Uses the same formula for the buffered position, so the buffer fraction shares the scale of
    // the playback fraction.
    val bufferedProgressPercent =
        if (endTime == startTime) {
            0F
        } else {
            (bufferedPosition - startTime).toFloat() / (endTime - startTime).toFloat()
        }
    val bufferedProgressPercentClamped = bufferedProgressPercent.coerceIn(0f, 1f)

    // Follows the playback progress while no drag is active. While not seeking, the slider
    // shows progressPercentClamped instead.
    val seekProgress = remember { mutableFloatStateOf(progressPercentClamped) }
    var isSeeking by remember { mutableStateOf(false) }
    // Keyed on the clamped fraction, so it reruns only when playback moves. The isSeeking check
    // stops playback updates from overwriting a drag in progress.
    LaunchedEffect(progressPercentClamped) {
        if (!isSeeking) {
            seekProgress.floatValue = progressPercentClamped
        }
    }
    val interactionSource = remember { MutableInteractionSource() }

    // Tracks drag gestures on the slider to show the storyboard and report the seek
    LaunchedEffect(interactionSource, onSeekEnd) {
        // Holds the fraction at which the current drag began. It resets to 0 if the effect
        // restarts because a new onSeekEnd lambda arrives.
        var seekStart = 0f
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is DragInteraction.Start -> {
                    seekStart = seekProgress.floatValue
                    isSeeking = true
                }
                is DragInteraction.Stop, is DragInteraction.Cancel -> {
                    isSeeking = false
                    // A cancelled drag is reported like a finished one, with its origin fraction
                    // and the last value the slider wrote.
                    onSeekEnd(seekStart, seekProgress.floatValue)
                }
            }
        }
    }

    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // The policy is remembered once with the seekProgress state and reads it while
                // measuring, so each drag update moves the thumbnail without a new policy.
                Layout(
                    content = {
                        Box(modifier = Modifier.layoutId(PlayerSeekBarComponents.STORYBOARD)) {
                            // Content appears only during a drag with thumbnails enabled.
                            // Otherwise this box stays empty, but the layout policy still measures
                            // it.
                            if (isThumbnailEnabled && isSeeking) {
                                val thumbnailProgress = seekProgress.floatValue
                                val timeUnit = TimeUnit.MILLISECONDS
                                // Both units are milliseconds, so this is startTime plus the
                                // dragged fraction of the span: startTime 0, endTime 60000 and
                                // fraction 0.25 give 15000.
                                var seekPosition = timeUnit.convert(
                                    timeUnit.toMillis(startTime) +
                                        (seekProgress.floatValue * timeUnit.toMillis(endTime - startTime)).toLong(),
                                    timeUnit,
                                )
                                if (seekPosition < 0L) {
                                    seekPosition = 0L
                                }
                                // A positive startTime is read as an epoch time and shown as hours
                                // and minutes in the default time zone. A zero start goes to
                                // formatDuration.
                                val timeLabel =
                                    if (startTime > 0L) {
                                        // Time of day of the seek position
                                        val calendar = GregorianCalendar()
                                        calendar.timeInMillis = timeUnit.toMillis(seekPosition)
                                        String.format(
                                            Locale.getDefault(),
                                            "%02d:%02d",
                                            calendar.get(Calendar.HOUR_OF_DAY),
                                            calendar.get(Calendar.MINUTE),
                                        )
                                    } else {
                                        formatDuration(seekPosition, timeUnit)
                                    }
                                StoryboardThumbnail(
                                    null,
                                    thumbnail,
                                    null,
                                    thumbnailProgress,
                                    timeLabel,
                                )
                            }
                        }
                        Box(modifier = Modifier.layoutId(PlayerSeekBarComponents.SEEKBAR)) {
                            // While seeking, the slider shows the drag value, so the thumb follows
                            // the gesture instead of jumping back to the playback fraction.
                            Slider(
                                if (isSeeking) seekProgress.floatValue else progressPercentClamped,
                                { value ->
                                    seekProgress.floatValue = value
                                    // The value is already stored in seekProgress, which the
                                    // layout policy and the drag-end handler read, before onSeek
                                    // forwards it.
                                    onSeek(value)
                                },
                                null,
                                bufferedProgressPercentClamped,
                                markers,
                                { onSeekStart?.invoke() },
                                style,
                                interactionSource,
                                null,
                                isThumbnailEnabled,
                            )
                        }
                    },
                    modifier = Modifier.sizeIn(minWidth = style.minSize, minHeight = style.minSize),
                    measurePolicy = remember { SeekBarLayoutPolicy(seekProgress) },
                )
            }
        }

        // Labels render only for the VisibleLabels display mode. A null start or end label is left
        // out of the row.
        if (style.labelDisplay is VisibleLabels) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                startLabel?.let {
                    StyledText(
                        it,
                        style.textStyle,
                        Modifier.padding(top = style.labelTopPadding),
                    )
                }
                endLabel?.let {
                    StyledText(
                        it,
                        style.textStyle,
                        Modifier.padding(top = style.labelTopPadding),
                    )
                }
            }
        }
    }
}
