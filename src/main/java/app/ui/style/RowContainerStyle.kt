package app.ui.style

import E.g_2
import E.k_2
import app.functional.b
import app.functional.d_2
import androidx.compose.foundation.layout.PaddingValues

/**
 * Implements ContainerStyle; copy() overrides single defaults and keeps the rest.
 */
data class RowContainerStyle(
    val paddingValues: PaddingValues = androidx.compose.foundation.layout.a_2.a(0),
    val horizontalArrangement: g_2 = k_2.a,
    val verticalAlignment: d_2 = b.k,
) : ContainerStyle
