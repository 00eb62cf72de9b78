package ui.style2

import a1.g_2
import app.ui.text.TornadoTextStyle

/**
 * One vertical padding is shared by all three text styles.
 */
data class TextBlockFormStyle(
    val bodyTextStyle: TornadoTextStyle,
    val captionTextStyle: TornadoTextStyle,
    val separatorTextStyle: TornadoTextStyle,
    val verticalPadding: g_2,
)
