/*
 * Lays out a program card as an image-then-text row, with a progress bar drawn over the card's
 * bottom edge inside the same Box. The image needs both a URL and a card width above the style's
 * minimum, while the spacer and the text column are always drawn. Progress is the share of the
 * program that has passed at now, counted in whole minutes.
 */
package app.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import designsystem.Label
import designsystem.ProgressBar
import designsystem.ProgressBarHeight
import designsystem.TintedIcon
import epg.Program
import image.RemoteImage
import java.time.Duration
import java.time.ZonedDateTime
import resources.R
import style.ProgramCardStyle
import theme.LocalColors

/**
 * Program card with image, time range, title and subtitle.
 * A progress bar is shown at the bottom while [now] lies within the program's time range.
 */
@Composable
fun TimeRangeContent(
    program: Program,
    now: ZonedDateTime?,
    style: ProgramCardStyle,
    width: Float,
) {
    Box {
        Row(Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            val imageUrl = program.imageUrl
            val endTime = program.endTime
            val startTime = program.startTime
            if (imageUrl != null) {
                // The image is only shown when there is enough room for it.
                if (width > style.imageMinWidth) {
                    RemoteImage(
                        Uri.parse(imageUrl),
                        program.title,
                        Modifier.padding(style.imagePadding).fillMaxHeight().width(style.imageWidth),
                    )
                }
            }
            Spacer(Modifier.width(style.spacing))
            Column {
                Label("${startTime.format(timeFormatter)} - ${endTime.format(timeFormatter)}", style.timeTextStyle)
                Label(program.title, style.titleTextStyle, Modifier.padding(style.titlePadding))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon is a fixed drawable shown whenever a badge is present; the badge
                    // value itself is not drawn.
                    if (program.badge != null) {
                        TintedIcon(
                            painterResource(R.drawable.ic_tooling_placeholder),
                            null,
                            Modifier.padding(style.iconPadding).size(style.iconSize),
                            LocalColors.current.iconTint,
                        )
                    }
                    Label(program.subtitle, style.subtitleTextStyle)
                }
            }
        }
        val startTime = program.startTime
        val endTime = program.endTime
        var progress: Float? = null
        // Both bounds are exclusive, so no bar is drawn at exactly the start or end instant, and a
        // null now never shows one.
        if (now != null && startTime.isBefore(now) && endTime.isAfter(now)) {
            // Both durations lose one minute before being cut to whole minutes: a 20:00–21:00
            // program at 20:30 gives a total of 59 and 29 elapsed, so progress is about 0.49; it
            // stays between 0 and 1.
            val totalMinutes = Duration.between(startTime, endTime).minusMinutes(1L).toMinutes().toInt()
            val elapsedMinutes = Duration.between(startTime, now).minusMinutes(1L).toMinutes().toFloat()
            // A program shorter than two minutes gives a total of 0, and no bar is drawn rather
            // than dividing by zero.
            if (totalMinutes > 0) {
                progress = elapsedMinutes / totalMinutes
            }
        }
        if (progress != null) {
            ProgressBar(
                progress,
                Modifier.fillMaxWidth().height(ProgressBarHeight).align(Alignment.BottomStart),
            )
        }
    }
}
