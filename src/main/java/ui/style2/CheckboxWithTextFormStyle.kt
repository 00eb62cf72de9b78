/*
 * Holds the text style and the Dp sizes used to draw a checkbox beside its text.
 */
package ui.style2

import app.ui.text.TornadoTextStyle
import androidx.compose.ui.unit.Dp

data class CheckboxWithTextFormStyle(
    val textStyle: TornadoTextStyle,
    val checkboxSize: Dp,
    val checkboxDefaultPadding: Dp,
    val strokeWidth: Dp,
    val radiusSize: Dp,
)
