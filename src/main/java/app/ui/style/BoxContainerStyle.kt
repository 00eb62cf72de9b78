package app.ui.style

import app.functional.b
import app.functional.e_2
import androidx.compose.foundation.layout.PaddingValues

/**
 * Data class, so copy() can change one default and keep the others.
 */
data class BoxContainerStyle(
    val paddingValues: PaddingValues = androidx.compose.foundation.layout.a_2.a(0),
    val contentAlignment: e_2 = b.b,
)
