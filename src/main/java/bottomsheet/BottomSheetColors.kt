package bottomsheet

import androidx.compose.ui.graphics.Color

/**
 * Only backgroundColor is required; the other two default to Color.Unspecified.
 */
data class BottomSheetColors(
    val backgroundColor: Color,
    val contentColor: Color = Color.Unspecified,
    val scrimColor: Color = Color.Unspecified,
)
