/*
 * Groups the body, caption and separator text styles with the vertical padding of a text block.
 */
package ui.style2

import app.ui.text.TornadoTextStyle
import androidx.compose.ui.unit.Dp

data class TextBlockFormStyle(
    val bodyTextStyle: TornadoTextStyle,
    val captionTextStyle: TornadoTextStyle,
    val separatorTextStyle: TornadoTextStyle,
    val verticalPadding: Dp,
)
