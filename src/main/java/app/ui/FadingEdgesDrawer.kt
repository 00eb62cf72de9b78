/*
 * Draws the content and then fades its top and bottom edges by scaling the content's alpha with
 * vertical gradients. The content is drawn into an offscreen layer, so the DstIn rectangles mask
 * only that content, and the layer is composited back on restore. With a ScrollState, each edge
 * fades only while there is more to scroll toward it; without one, both edges fade.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp

class FadingEdgesDrawer(
    val topFadeHeight: Float,
    val bottomFadeHeight: Float,
    val scrollState: ScrollState?
) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        with(drawScope) {
            val canvas = drawContext.canvas.nativeCanvas
            // The layer must be saved before drawContent so DstIn acts on this content alone, not
            // on what is already on the canvas.
            val saveCount = canvas.saveLayer(null, null)

            drawContent()

            val height = size.height
            // Heights are dp values converted with the current density; for example, 16 dp at
            // density 2 becomes 32 px.
            val topFadePixels = Dp(topFadeHeight).toPx()
            val bottomFadePixels = Dp(bottomFadeHeight).toPx()

            val state = scrollState
            // The top counts as scrollable once the scroll offset is above zero.
            val isScrollableTop = state?.let { it.value > 0 } ?: true
            val isScrollableBottom = state?.canScrollForward ?: true

            // Draw top fade
            if (topFadePixels > 0f && height > topFadePixels && isScrollableTop) {
                // Transparent at y 0 rising to opaque at topFadePixels; clamping keeps the
                // rectangle opaque below endY, so the rest of the content is unchanged.
                val topBrush = Brush.verticalGradient(
                    listOf(Color.Black.copy(alpha = 0f), Color.Black.copy(alpha = 1f)),
                    startY = 0f,
                    endY = topFadePixels
                )
                drawRect(
                    brush = topBrush,
                    blendMode = BlendMode.DstIn
                )
            }

            // Draw bottom fade
            if (bottomFadePixels > 0f && height > bottomFadePixels && isScrollableBottom) {
                // For example, with a height of 400 px and a 32 px fade, alpha falls from 1 at y
                // 368 to 0 at y 400.
                val bottomBrush = Brush.verticalGradient(
                    listOf(Color.Black.copy(alpha = 1f), Color.Black.copy(alpha = 0f)),
                    startY = height - bottomFadePixels,
                    endY = height
                )
                drawRect(
                    brush = bottomBrush,
                    blendMode = BlendMode.DstIn
                )
            }

            // Restoring to saveCount composites the masked layer onto the canvas.
            canvas.restoreToCount(saveCount)
        }
    }
}
