package com.obnomex.tornado.compose.molecule.calltoaction

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.button.BasicButtonBorderStroke
import app.button.BasicButtonColors
import app.callaction.CallToActionIconStyle
import app.ui.text.TornadoTextStyle

/**
 * The look of a call to action: button colours, size, shape and border, its icon and text styles, and
 * how icon and text are laid out.
 */
data class CallToActionStyle(
    val colors: BasicButtonColors,
    val height: Dp,
    val shape: Shape,
    val borderWidth: Dp,
    val border: BasicButtonBorderStroke?,
    val padding: PaddingValues,
    val iconStyle: CallToActionIconStyle?,
    val spacing: Dp,
    val orientation: Orientation,
    val rippleOn: RippleOn = RippleOn.All,
    val textStyle: TornadoTextStyle?,
) {
    /** Whether icon and text sit side by side or one above the other. */
    enum class Orientation {
        Horizontal,
        Vertical,
    }

    /** Which part of the call to action shows the ripple. */
    enum class RippleOn {
        All,
    }
}
