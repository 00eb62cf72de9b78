package app.template

import app.graphics2.t0_2
import app.graphics2.u_2
import app.ui.text.TornadoTextStyle
import androidx.compose.ui.unit.Dp

/**
 * A data class, so equality and copy cover all five style fields.
 */
data class IncentiveStyle(
    val backgroundBrush: u_2,
    val shape: t0_2,
    val textStyle: TornadoTextStyle,
    val horizontalSpacing: Dp,
    val verticalSpacing: Dp
)
