/*
 * Groups a background color with a width and padding in Dp.
 */
package app.glass

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class PrivaNiaStyle(val backgroundColor: Color, val width: Dp, val padding: Dp)
