package app.atom

import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.text.TornadoTextStyle

/**
 * Draws [text] in a tornado text style: its typography, colour, alignment, line count and overflow,
 * with the typography's baseline heights as padding.
 */
@Composable
fun StyledText(text: String, style: TornadoTextStyle, modifier: Modifier = Modifier) {
    val typography = style.typographyStyle
    BasicText(
        text = text,
        modifier = modifier.paddingFromBaseline(
            top = typography.firstBaselineToTopHeight,
            bottom = typography.lastBaselineToBottomHeight,
        ),
        style = typography.textStyle.merge(TextStyle(color = style.color, textAlign = style.align)),
        overflow = style.overflow,
        maxLines = style.maxLines,
    )
}
