package app.template

import a1.g_2
import app.graphics2.t0_2
import app.graphics2.u_2
import app.ui.text.TornadoTextStyle

/**
 * A data class, so equality and copy cover all five style fields.
 */
data class IncentiveStyle(
    val backgroundBrush: u_2,
    val shape: t0_2,
    val textStyle: TornadoTextStyle,
    val horizontalSpacing: g_2,
    val verticalSpacing: g_2
)
