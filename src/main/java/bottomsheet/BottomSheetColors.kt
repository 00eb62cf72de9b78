package bottomsheet

import app.graphics2.D_2

/**
 * Only backgroundColor is required; the other two default to D_2.k.
 */
data class BottomSheetColors(
    val backgroundColor: D_2,
    val contentColor: D_2 = D_2.k,
    val scrimColor: D_2 = D_2.k,
)
