package app.ui.style

import E.g_2
import app.functional.b
import app.functional.d_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/**
 * Implements ContainerStyle; copy() overrides single defaults and keeps the rest.
 */
data class RowContainerStyle(
    val paddingValues: PaddingValues = PaddingValues(Dp(0f)),
    val horizontalArrangement: g_2 = Arrangement.a,
    val verticalAlignment: d_2 = b.k,
) : ContainerStyle
