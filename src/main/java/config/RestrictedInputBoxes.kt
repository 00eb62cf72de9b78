/*
 * Draws a fixed row of boxesCount bordered boxes, each showing the character of rawText at its own
 * position. While isFocused is true, the box just after the last typed character gets the
 * next-border stroke. Sizes, gap, borders and text style all come from RestrictedInputStyle.
 */
package config

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.atom.StyledText

@Composable
fun RestrictedInputBoxes(
    style: RestrictedInputStyle,
    boxesCount: Int,
    rawText: String,
    isFocused: MutableState<Boolean>
) {
    // Row width is (boxWidth + spaceBetweenBoxes) * boxesCount, e.g. 40dp + 8dp over 4 boxes gives
    // 192dp, while spacedBy fills only 3 gaps (184dp).
    Row(
        modifier = Modifier
            .size(
                width = (style.boxWidth + style.spaceBetweenBoxes) * boxesCount,
                height = style.boxHeight
            ),
        horizontalArrangement = Arrangement.spacedBy(style.spaceBetweenBoxes),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(boxesCount) { index ->
            val char = when {
                // Boxes past the typed length show an empty string, and characters beyond
                // boxesCount are never drawn.
                index >= rawText.length -> ""
                else -> rawText[index].toString()
            }
            // Only the box where index equals rawText.length matches, so with "12" box 2 is
            // highlighted; once the text fills every box, none is.
            val border = if (isFocused.value && rawText.length == index) style.boxNextBorder else style.boxDefaultBorder
            Box(
                modifier = Modifier
                    .size(
                        width = style.boxWidth,
                        height = style.boxHeight
                    )
                    .border(
                        width = border.width,
                        brush = border.brush,
                        shape = RectangleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                StyledText(
                    text = char,
                    style = style.boxTextStyle
                )
            }
        }
    }
}
