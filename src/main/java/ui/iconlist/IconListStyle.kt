/*
 * Bundles icon-list styling: content color, text style, icon size, icon padding and the spacing
 * between items.
 */
package ui.iconlist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import app.ui.text.TornadoTextStyle

data class IconListStyle(
    val contentColor: Color,
    val textStyle: TornadoTextStyle,
    val iconSize: DpSize,
    val iconPadding: PaddingValues,
    val itemSpacing: Dp,
)
