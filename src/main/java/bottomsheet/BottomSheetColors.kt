package bottomsheet

import androidx.compose.ui.graphics.Color

/**
 * Only backgroundColor is required; the other two default to Color.k.
 */
data class BottomSheetColors(
    val backgroundColor: Color,
    val contentColor: Color = Color.k,
    val scrimColor: Color = Color.k,
)
