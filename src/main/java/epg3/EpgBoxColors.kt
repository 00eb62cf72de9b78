/*
 * Holds a background color and a content color as one value.
 */
package epg3

import androidx.compose.ui.graphics.Color

data class EpgBoxColors(
    val background: Color,
    val content: Color
)
