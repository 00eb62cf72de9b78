package app.ui.bigbutton

import E.n0_2
import a1.g_2
import app.button.BasicButtonBorderStroke
import app.button.BasicButtonColors
import app.ui.text.TornadoTextStyle
import app.graphics2.t0_2

/**
 * Only iconSize among the size fields has no default; gap, minimum sizes and borderWidth start at
 * zero.
 */
data class BigButtonStyle(
    val border: BasicButtonBorderStroke,
    val textStyle: TornadoTextStyle,
    val shape: t0_2,
    val colors: BasicButtonColors,
    val padding: n0_2 = androidx.compose.foundation.layout.a_2.c(3, 0.0F, 0.0F),
    val gap: g_2 = g_2(0f),
    val iconSize: g_2,
    val minWidth: g_2 = g_2(0f),
    val minHeight: g_2 = g_2(0f),
    val borderWidth: g_2 = g_2(0f),
)
