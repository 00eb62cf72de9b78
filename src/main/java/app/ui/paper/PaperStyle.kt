/*
 * Describes a card's look: background and border colors, border width, corner radius and padding.
 * Width and height stay null unless set.
 */
package app.ui.paper

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class PaperStyle(
    val backgroundColor: Color,
    val borderColor: Color,
    val cardWidth: Dp? = null,
    val cardHeight: Dp? = null,
    val cardRadius: Dp,
    val cardPadding: PaddingValues,
    val borderWidth: Dp,
)
