/*
 * Places a measured child at (0, 0) with its modifier's invalidateCallback as the layer block.
 * SimpleGraphicsLayerModifier.measure passes it to layout as the placement step.
 */
package app.graphics2

import androidx.compose.ui.layout.Placeable

class LayerSizeAdapter(
    val placeable: Placeable,
    val layerModifier: SimpleGraphicsLayerModifier
) : (Placeable.LayoutScopeItem) -> Unit {

    override fun invoke(p1: Placeable.LayoutScopeItem) {
        layerModifier.invalidateCallback.apply { p1.placeWithLayer(placeable, 0, 0, layerBlock = this) }
    }
}
