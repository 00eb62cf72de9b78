package app.ui.style

import E.i
import app.functional.b
import app.functional.c_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/**
 * Implements ContainerStyle; copy() overrides single defaults and keeps the rest.
 */
data class ColumnContainerStyle(
    val paddingValues: PaddingValues = PaddingValues(Dp(0f)),
    val horizontalAlignment: c_2 = b.n,
    val verticalArrangement: i = Arrangement.Top,
) : ContainerStyle
