/*
 * Holds the colors, icon size and padding of a navigation arrow.
 */
package app.layout10

import app.button.BasicButtonColors
import androidx.compose.ui.unit.Dp

data class NavigationArrowStyle(val colors: BasicButtonColors, val iconSize: Dp, val padding: Dp)
