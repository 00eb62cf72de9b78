/*
 * Lays out one channel row of the EPG grid: a clickable channel square, then a horizontally
 * scrolling strip sized to the start–end span, with each EpgBox offset by its start time. Focus is
 * coordinated through focusRequesterHolder: each box's FocusAndSelectCallback stores its requester
 * there on focus, and the row's FocusRequestOnReady sends focus back to it. When shouldFocus is
 * set, one box is pinned to a row-wide requester, and a SideEffect focuses it after composition.
 */
package app.epg.grid

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.Dp
import java.time.Duration
import java.time.ZonedDateTime
import epg.EpgBox
import epg.EpgChannel
import app.epg2.EpgGridStyle

/**
 * Displays all EPG boxes of a specified channel on a row of the grid, next to the channel square.
 *
 * @param epgChannel The EPG channel which will be represented as a row.
 * @param onEpgBoxClick Action when clicking on an [EpgBox].
 * @param onChannelClick Action when clicking on the channel square.
 * @param modifier Modifier to be applied to the layout.
 * @param focusedIndex Index of the [EpgBox] to focus; when out of range, the box airing at [now] is focused.
 * @param now The [ZonedDateTime] representing the "now" of the EPG.
 */
@Composable
fun EpgGridContent(
    epgChannel: EpgChannel,
    epgGridStyle: EpgGridStyle,
    onEpgBoxClick: (EpgBox, EpgChannel) -> Unit,
    onChannelClick: (EpgChannel) -> Unit,
    scrollState: ScrollState,
    start: ZonedDateTime,
    end: ZonedDateTime,
    now: ZonedDateTime,
    shouldFocus: Boolean,
    boxesStartPadding: Dp,
    modifier: Modifier,
    canRequestFocus: () -> Boolean,
    focusedIndex: Int,
    onEpgBoxFocused: ((Int) -> Unit)?
) {
    val epgBoxes = epgChannel.epgBoxes
    val epgBoxStyle = epgGridStyle.epgBoxStyle
    val minuteLength = epgGridStyle.minuteLength
    val channelGap = epgGridStyle.channelGap

    // Last EPG box of this row that got the focus
    val focusRequesterHolder = remember { mutableStateOf<FocusRequester?>(null) }

    // When the row itself reports focus, FocusRequestOnReady hands it to the box stored in
    // focusRequesterHolder, if there is one and canRequestFocus returns true. Entering the row
    // again therefore lands on its last focused box.
    Row(
        modifier
            .fillMaxWidth()
            .epgFocusable(
                focusable = false,
                onFocusChanged = FocusRequestOnReady(focusRequesterHolder, canRequestFocus)
            )
    ) {
        // The strip adds boxesStartPadding at its own start, so the total gap is channelGap. For
        // example, channelGap 12.dp and boxesStartPadding 4.dp give 8.dp here plus 4.dp there. A
        // boxesStartPadding larger than channelGap yields negative padding, which Compose rejects.
        EpgChannelSquare(
            epgChannel.imageUri,
            epgChannel.name,
            Modifier
                .padding(end = channelGap - boxesStartPadding)
                .clip(RoundedCornerShape(channelGap))
                .size(epgGridStyle.squareSize),
            epgGridStyle.square,
            { onChannelClick(epgChannel) },
            true,
            false
        )

        // Width of the whole timeline. For example, 18:00 to 21:00 is 180 minutes, which times a
        // 4.dp minuteLength gives 720.dp. toMinutes drops partial minutes.
        val totalWidth = minuteLength * Duration.between(start, end).toMinutes().toInt()

        Box(
            Modifier
                .fillMaxWidth()
                .height(epgBoxStyle.boxHeight)
                .horizontalScroll(scrollState)
        ) {
            // The padding lies inside the fixed width, so every box offset is measured from
            // boxesStartPadding.
            Box(
                Modifier
                    .width(totalWidth)
                    .padding(start = boxesStartPadding)
            ) {
                // One requester for the whole row, attached only to the pinned box.
                val focusRequesterGrid = remember { FocusRequester() }

                // The remember calls inside this loop are keyed by position, so each box index
                // keeps its own state across recompositions.
                epgBoxes.forEachIndexed { index, epgBox ->
                    val interactionSource = remember { MutableInteractionSource() }
                    val isEpgBoxFocused = remember { mutableStateOf(false) }
                    val focusRequesterEpgBox = remember { FocusRequester() }

                    val clickModifier = Modifier
                        .epgFocusable(
                            focusedModifier = { epgBoxFocusBorder(epgGridStyle) },
                            focusRequester = focusRequesterEpgBox,
                            interactionSource = interactionSource,
                            onFocusChanged = FocusAndSelectCallback(
                                focusRequesterHolder,
                                focusRequesterEpgBox,
                                onEpgBoxFocused,
                                index
                            )
                        )
                        .epgClickable({ onEpgBoxClick(epgBox, epgChannel) }, interactionSource)

                    val isFocusedIndexValid = focusedIndex >= 0 && focusedIndex < epgBoxes.size
                    // Only the first composition with shouldFocus set requests the focus
                    val isPinned = if (!isEpgBoxFocused.value && shouldFocus) {
                        // The range is half-open: a 20:00–21:00 box matches now at 20:00 but not
                        // at 21:00, so two back-to-back boxes never both match.
                        if (isFocusedIndexValid) index == focusedIndex else now in epgBox.start..<epgBox.end
                    } else {
                        false
                    }

                    // A box that began before start is clamped to start. For example, on a grid
                    // starting at 18:00, a 17:30 box gets offset 0, while an 18:45 box gets 45 ×
                    // minuteLength.
                    val timelineOffset = Duration.between(
                        start,
                        if (epgBox.start.isBefore(start)) start else epgBox.start
                    ).toMinutes()
                    val offsetModifier = Modifier.offset(x = minuteLength * timelineOffset.coerceAtLeast(0L).toInt())
                    var epgBoxModifier = offsetModifier.then(clickModifier)
                    if (isPinned) {
                        // This write makes isPinned false for this box on every later
                        // recomposition.
                        isEpgBoxFocused.value = true
                        epgBoxModifier = offsetModifier.focusRequester(focusRequesterGrid).then(clickModifier)
                    }

                    EpgBoxItem(
                        epgBox,
                        { onEpgBoxClick(epgBox, epgChannel) },
                        epgBoxStyle,
                        epgBoxModifier,
                        epgGridStyle.boxGap,
                        start,
                        end,
                        now
                    )

                    // This runs only after the composition is applied, when focusRequesterGrid is
                    // attached to the pinned box. Requesting focus earlier would target an
                    // unattached requester.
                    SideEffect {
                        if (isPinned) focusRequesterGrid.requestFocus()
                    }
                }
            }
        }
    }
}
