/*
 * Builds the clickable rows for chapter, playback speed and sleep mode choices in the expanded
 * player controls. Each row is a full-row clickable with a themed ripple in the primary color and
 * 8dp horizontal padding, and hands the value it shows back through onClick. Text styles and the
 * indicator size come from an ExpandedPlayerControlStyle, which by default is resolved for the
 * current width from the theme's player component.
 */
package app.ui.sleeptimer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.atom.DrawableIcon
import app.atom.StyledText
import app.compose.view.SelectionIndicator
import com.obnomex.component.layout.domain.core.model.player.Chapter
import app.playback2.EndOfEpisode
import app.playback2.NoSleepMode
import app.playback2.SleepMode
import app.player.isCurrentChapter
import app.resources.R
import app.theme.LocalTheme as LocalTornadoTheme
import app.theme.resolveForWidth
import app.theme2.ColorStateUtils.localColors as LocalTornadoColors
import app.ui.indication.themedRipple
import app.ui.text.formatDuration
import java.util.concurrent.TimeUnit
import player.control.ExpandedPlayerControlStyle

/**
 * Shows a chapter's optional title and its length, with a selection indicator at the end only for
 * the chapter that isCurrentChapter matches against currentChapter.
 */
@Composable
fun ChapterItem(
    chapter: Chapter,
    currentChapter: Long,
    modifier: Modifier,
    onClick: (Chapter) -> Unit,
    isEnabled: Boolean,
    controlStyle: ExpandedPlayerControlStyle =
        resolveForWidth(LocalTornadoTheme.current.components.player.expandedControlStyle())
) {
    Row(
        modifier = modifier
            .clickable(
                indication = themedRipple(color = LocalTornadoColors.current.primary),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onClick(chapter) }
            )
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives this inner row all width left over after the indicator, so the indicator
        // stays pinned to the trailing edge.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val title = chapter.title
            if (title != null) {
                // With fill = false the title takes only the width it needs but can shrink, so a
                // long title does not push the duration out of the row.
                StyledText(
                    text = title,
                    style = controlStyle.titleTextStyle,
                    modifier = Modifier.weight(1f, fill = false)
                )
            }
            // Length is end minus start in seconds, for example start 120 and end 300 give 180
            // seconds passed to formatDuration.
            StyledText(
                text = formatDuration(
                    chapter.timeCodeEndInSeconds.toLong() - chapter.timeCodeStartInSeconds,
                    TimeUnit.SECONDS
                ),
                style = controlStyle.durationTextStyle
            )
        }
        // isEnabled only affects how the indicator is drawn; the row itself stays clickable either
        // way.
        if (isCurrentChapter(chapter, currentChapter)) {
            SelectionIndicator(
                enabled = isEnabled,
                modifier = Modifier.size(controlStyle.indicatorSize),
                backgroundColor = LocalTornadoColors.current.primary
            )
        }
    }
}

/**
 * Row for one playback speed; the whole row width is clickable and reports the speed value.
 */
@Composable
fun PlaybackSpeedItem(
    speed: Float,
    modifier: Modifier,
    isSelected: Boolean,
    onClick: (Float) -> Unit,
    controlStyle: ExpandedPlayerControlStyle =
        resolveForWidth(LocalTornadoTheme.current.components.player.expandedControlStyle())
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                indication = themedRipple(color = LocalTornadoColors.current.primary),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onClick(speed) }
            )
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The check icon is always laid out and only hidden with alpha 0, so speed labels stay at
        // the same horizontal position whether or not the row is selected.
        DrawableIcon(
            R.drawable.ic_check,
            contentDescription = null,
            modifier = if (isSelected) Modifier.alpha(1f) else Modifier.alpha(0f),
            tint = LocalTornadoColors.current.primary
        )
        // For example 2.0 becomes "x 2" while 1.5 stays "x 1.5".
        StyledText(
            // Whole speeds are shown without a decimal part
            text = "x " + if (speed % 1 == 0f) speed.toInt().toString() else speed.toString(),
            style = controlStyle.itemTextStyle,
            modifier = Modifier.padding(8.dp)
        )
    }
}

/**
 * Row for one sleep mode, whose label depends on the mode's kind.
 */
@Composable
fun SleepModeItem(
    sleepMode: SleepMode,
    useAlternativeLabel: Boolean,
    modifier: Modifier,
    onClick: (SleepMode) -> Unit,
    controlStyle: ExpandedPlayerControlStyle =
        resolveForWidth(LocalTornadoTheme.current.components.player.expandedControlStyle())
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                indication = themedRipple(color = LocalTornadoColors.current.primary),
                interactionSource = remember { MutableInteractionSource() },
                onClick = { onClick(sleepMode) }
            )
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val style = controlStyle.itemTextStyle
        // Delay labels take the duration converted to whole minutes, truncating, so 90000 ms is
        // formatted as 1.
        StyledText(
            text = when (sleepMode) {
                is SleepMode.Delay -> stringResource(
                    2132018326,
                    TimeUnit.MILLISECONDS.toMinutes(sleepMode.durationMillis)
                )
                // useAlternativeLabel only changes the label for EndOfEpisode, picking one of two
                // string resources.
                EndOfEpisode -> stringResource(if (useAlternativeLabel) 2132018327 else 2132018329)
                is SleepMode.EndOfChapter -> stringResource(2132018328)
                NoSleepMode -> stringResource(2132018330)
            },
            style = style
        )
    }
}
