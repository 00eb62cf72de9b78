package app.background

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

/**
 * One layer of a layered background: the brush that [fill] builds for the drawn size. A layer
 * that is not [visible] is skipped.
 */
class BackgroundLayer(val fill: (Size) -> Brush, val visible: Boolean)

/**
 * Draws [layers] behind the content, in list order (the first at the bottom), each filling the
 * whole bounds.
 */
fun Modifier.layeredBackground(layers: List<BackgroundLayer>): Modifier = drawBehind {
    layers.forEach { layer ->
        if (layer.visible) drawRect(layer.fill(size))
    }
}
