/*
 * Groups foreground and background colors, a stroke width in Dp and a stroke cap, which defaults
 * to StrokeCap.Butt when omitted.
 */
package progressstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

data class ProgressStyle(
    val foreground: Color,
    val background: Color,
    val strokeWidth: Dp,
    val strokeCap: StrokeCap = StrokeCap.Butt
)
