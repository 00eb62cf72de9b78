package app.ui.style

import app.functional.b
import app.functional.e_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/**
 * Data class, so copy() can change one default and keep the others.
 */
data class BoxContainerStyle(
    val paddingValues: PaddingValues = PaddingValues(Dp(0f)),
    val contentAlignment: e_2 = b.b,
)
