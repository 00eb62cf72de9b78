/*
 * Groups the nested styles for top navigation, timeline, squares and EPG boxes with the Dp sizes
 * and gaps into one immutable value.
 */
package app.epg2

import androidx.compose.ui.unit.Dp
import app.timeline.TimelineStyle
import app.topnav.TopNavEpgStyle
import app.ui.square.SquareStyle
import epg3.EpgBoxStyle

data class EpgGridStyle(
    val topNavEpgStyle: TopNavEpgStyle,
    val timeline: TimelineStyle,
    val square: SquareStyle,
    val epgBoxStyle: EpgBoxStyle,
    val squareSize: Dp,
    val squareVisibleWhenScrolled: Dp,
    val channelGap: Dp,
    val minuteLength: Dp,
    val boxGap: Dp,
    val lineGap: Dp
)
