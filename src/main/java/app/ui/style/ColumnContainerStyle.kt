package app.ui.style

import E.i
import app.functional.b
import app.functional.c_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement

/**
 * Implements ContainerStyle; copy() overrides single defaults and keeps the rest.
 */
data class ColumnContainerStyle(
    val paddingValues: PaddingValues = androidx.compose.foundation.layout.a_2.a(0),
    val horizontalAlignment: c_2 = b.n,
    val verticalArrangement: i = Arrangement.Top,
) : ContainerStyle
