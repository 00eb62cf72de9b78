package app.ui.style

import E.g_2
import app.functional.b
import app.functional.d_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement

/**
 * Implements ContainerStyle; copy() overrides single defaults and keeps the rest.
 */
data class RowContainerStyle(
    val paddingValues: PaddingValues = androidx.compose.foundation.layout.a_2.a(0),
    val horizontalArrangement: g_2 = Arrangement.a,
    val verticalAlignment: d_2 = b.k,
) : ContainerStyle
