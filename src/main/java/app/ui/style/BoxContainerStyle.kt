/*
 * Holds padding and content alignment for a box, defaulting to zero padding and top-start
 * alignment.
 */
package app.ui.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Alignment

data class BoxContainerStyle(
    val paddingValues: PaddingValues = PaddingValues(Dp(0f)),
    val contentAlignment: Alignment = Alignment.TopStart,
)
