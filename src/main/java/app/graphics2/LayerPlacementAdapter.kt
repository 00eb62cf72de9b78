/*
 * Places a measured child at (0, 0), reading the layer block from the holder when placement runs
 * rather than when the adapter is built.
 */
package app.graphics2

import androidx.compose.ui.layout.Placeable

class LayerPlacementAdapter(val placeable: Placeable, val layerHolder: LayerBlockHolder) : (Placeable.LayoutScopeItem) -> Unit {

    override fun invoke(p1: Placeable.LayoutScopeItem) {
        layerHolder.layerBlock.apply { p1.placeWithLayer(placeable, 0, 0, layerBlock = this) }
    }
}
