/*
 * Builds the EPG grid's style once per Android context. It reads three theme colours, derives the
 * text styles and the secondary and primary button styles from them, then puts the top navigation,
 * timeline, programme box and grid spacing together into one EpgGridStyle. Apart from the buttons,
 * every size here is a fixed dp or sp literal.
 */
package app.epg2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.basicbutton.ButtonStyle
import app.basicbutton.ButtonVariants
import app.layout10.NavigationArrowStyle
import app.timeline.StickStyle
import app.timeline.TimeStyle
import app.timeline.TimelineStyle
import app.topnav.TopNavEpgStyle
import app.ui.square.SquareStyle
import app.ui.text.TornadoTextStyle
import epg3.EpgBoxColors
import epg3.EpgBoxStyle
import tabs.TabStyle
import typography.TypographyStyle

/**
 * The EPG grid's look. The theme's EPG slots (OrganismStyleFamilies.epgGrid, MoleculeStyleFamilies.topNavEpg)
 * declare no members and no value is given anywhere in the tree, so these are placeholder values: colours
 * from the app's Android theme (as ButtonVariants takes them), text in the default text style, the top
 * bar's buttons ButtonVariants' secondary look, 5 dp a minute (a 300 dp hour).
 */
@Composable
fun rememberEpgGridStyle(): EpgGridStyle {
    // The context is the only remember key, so recompositions get the same EpgGridStyle instance
    // until a different Context arrives.
    val context = LocalContext.current
    // Captured outside remember because the calculation lambda is not composable, yet
    // handle(composer) inside it needs a composer.
    val composer = currentComposer
    return remember(context) {
        // Foreground colours text, sticks and borders, and tinted at 10% alpha it fills boxes and
        // squares.
        val foreground = ButtonVariants.themeColor(context, android.R.attr.colorForeground)
        val background = ButtonVariants.themeColor(context, android.R.attr.colorBackground)
        // Accent fills the current-time label and is the tabs' highlight.
        val accent = ButtonVariants.themeColor(context, android.R.attr.colorAccent)
        // Helper for text styles: text(12, foreground) is 12 sp in the foreground colour, with
        // ellipsis overflow.
        val text = { size: Int, color: Color -> TornadoTextStyle(TypographyStyle(TextStyle(fontSize = size.sp)), color, 1, overflow = TextOverflow.Ellipsis) }
        // A ClassCastException is thrown here if handle returns anything other than a ButtonStyle.
        val buttonStyle = ButtonVariants(context).secondary().handle(composer) as ButtonStyle
        // These colours are shared by the navigation arrows and the tabs, so they match the
        // secondary buttons.
        val buttonColors = buttonStyle.colors
        val topNav = TopNavEpgStyle(
            buttonStyle = buttonStyle,
            floatingButtonStyle = ButtonVariants(context).primary().handle(composer) as ButtonStyle,
            navigationArrowStyle = NavigationArrowStyle(buttonColors, 16.dp, 8.dp),
            tabStyle = TabStyle(accent, buttonColors, text(14, Color.Unspecified), 8.dp, 2.dp, 4.dp, 4.dp, 16.dp),
            endPadding = 48.dp,
            tabGap = 8.dp,
            gap = 16.dp,
            buttonElevation = 0.dp,
            topPadding = 24.dp,
        )
        // One TimeStyle serves both labels; the current-time copy keeps the 48×24 dp size and
        // swaps in the accent background with background-coloured text, so it stays readable.
        val time = TimeStyle(Color.Transparent, RectangleShape, text(12, foreground), 48.dp, 24.dp)
        // 5 dp per minute makes a 300 dp hour, so a 30-minute slot is 150 dp. It is kept equal to
        // lengthUnit and minuteLength below.
        val timeline = TimelineStyle(
            startHour = time,
            currentTime = time.copy(background = accent, shape = RoundedCornerShape(4.dp), textStyle = text(12, background)),
            bigStick = StickStyle(color = foreground, width = 1.dp, height = 12.dp, radius = 1.dp),
            smallStick = StickStyle(color = foreground.copy(alpha = 0.5f), width = 1.dp, height = 6.dp, radius = 1.dp),
            minuteWidth = 5.dp,
        )
        // At 5 dp a minute, the 240 dp image threshold is 48 minutes.
        val box = EpgBoxStyle(
            imageRatio = 16f / 9f,
            colors = EpgBoxColors(foreground.copy(alpha = 0.1f), foreground),
            dateTextStyle = text(12, Color.Unspecified),
            titleTextStyle = text(16, Color.Unspecified),
            extraTitleTextStyle = text(12, Color.Unspecified),
            minimalWidthToShowImage = 240.dp,
            shape = RoundedCornerShape(8.dp),
            borderStroke = BorderStroke(2.dp, foreground),
            boxHeight = 80.dp,
            gap = 8.dp,
            imageWidth = 96.dp,
            borderRadius = 8.dp,
            titlePadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            extraTitlePadding = PaddingValues(horizontal = 12.dp),
            iconSize = 16.dp,
            lengthUnit = 5.dp,
        )
        // squareSize matches the 80 dp boxHeight, and the square shares the boxes' 10% foreground
        // fill.
        EpgGridStyle(
            topNavEpgStyle = topNav,
            timeline = timeline,
            square = SquareStyle(RoundedCornerShape(8.dp), foreground.copy(alpha = 0.1f)),
            epgBoxStyle = box,
            squareSize = 80.dp,
            squareVisibleWhenScrolled = 80.dp,
            channelGap = 8.dp,
            minuteLength = 5.dp,
            boxGap = 4.dp,
            lineGap = 8.dp,
        )
    }
}
