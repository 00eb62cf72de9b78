/*
 * Holds the colors, text style and sizes for drawing tab entries: bottom border, icon height and
 * gap, and spacing between children.
 */
package tabs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.button.BasicButtonColors
import app.ui.text.TornadoTextStyle

data class TabStyle(
    val entryBottomBorderColor: Color,
    val entryContentColor: BasicButtonColors,
    val entryTextStyle: TornadoTextStyle,
    val childSpacing: Dp,
    val entryBottomBorderHeight: Dp,
    val entryBottomBorderTopPadding: Dp,
    val entryIconGap: Dp,
    val entryIconHeight: Dp
)
