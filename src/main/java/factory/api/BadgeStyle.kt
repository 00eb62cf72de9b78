/*
 * Holds the colours, icon placement and dimensions for drawing a badge; every field except the two
 * colours defaults to centered, zero size or zero radius.
 */
package factory.api

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class BadgeStyle(
    val backgroundColor: Color,
    val iconColor: Color,
    val iconAlignment: Alignment = Alignment.Center,
    val iconSize: Dp = 0.dp,
    val backgroundHeight: Dp = 0.dp,
    val backgroundWidth: Dp = 0.dp,
    val topPadding: Dp = 0.dp,
    val topRadius: Float = 0f,
    val bottomRadius: Float = 0f,
)
