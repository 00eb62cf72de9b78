package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme2.ColorStateUtils

/**
 * The content colour to draw on [containerColor]: the theme colour that contrasts with it
 * (ColorStateUtils.resolveColor), else the content colour in scope.
 */
@Composable
fun contentColorOn(containerColor: Color): Color = ColorStateUtils.resolveColor(containerColor, currentComposer)
