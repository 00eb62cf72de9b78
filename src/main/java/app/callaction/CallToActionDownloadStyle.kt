package app.callaction

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.Dp
import app.graphics2.Color3

/**
 * As a data class, two styles with equal sizes, stroke and colour compare equal.
 */
data class CallToActionDownloadStyle(
    val progressIconSize: Dp,
    val progressStroke: BorderStroke,
    val iconColor: Color3,
    val iconSize: Dp,
)
