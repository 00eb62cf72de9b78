/*
 * Groups the sizes, stroke and color for a download button's progress indicator and icon.
 */
package app.callaction

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
data class CallToActionDownloadStyle(
    val progressIconSize: Dp,
    val progressStroke: BorderStroke,
    val iconColor: Color,
    val iconSize: Dp,
)
