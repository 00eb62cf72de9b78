/*
 * Groups the visual settings that one button variant is drawn with. Molecule builds one by
 * resolving a theme style and passes it to BasicButton as styleConfig. Only textStyle, shape and
 * colors must be given; sizes default to 0.dp, padding to none, and text is shown.
 */
package app.basicbutton

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.button.BasicButtonBorderStroke
import app.button.BasicButtonColors
import app.ui.text.TornadoTextStyle

data class ButtonStyle(
    val iconAttrId: Int? = null,

    val border : BasicButtonBorderStroke? = null,

    val textStyle: TornadoTextStyle,

    val shape: Shape,

    val colors : BasicButtonColors,

    val underlineWhenFocused : Boolean = false,

    val showText: Boolean = true,

    val padding: PaddingValues = PaddingValues(),

    val gap: Dp = 0.dp,

    val iconSize: Dp = 0.dp,
    val minWidth: Dp = 0.dp,

    val minHeight: Dp = 0.dp,

    val borderWidth : Dp = 0.dp
)
