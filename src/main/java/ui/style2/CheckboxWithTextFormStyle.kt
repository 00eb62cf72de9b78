package ui.style2

import a1.g_2
import app.ui.text.TornadoTextStyle

/**
 * Equality and copy() cover all five fields.
 */
data class CheckboxWithTextFormStyle(
    val textStyle: TornadoTextStyle,
    val checkboxSize: g_2,
    val checkboxDefaultPadding: g_2,
    val strokeWidth: g_2,
    val radiusSize: g_2,
)
