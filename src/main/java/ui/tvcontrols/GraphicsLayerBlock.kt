/*
 * Applies two states to a graphics layer: the translation state, read through readFloatAsFloat,
 * goes to a, and the alpha state's number, as a Float, goes to l. Both branches do the same thing,
 * so kind does not change the result. A non-numeric alpha value throws ClassCastException.
 */
package ui.tvcontrols

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerBlock(
    private val translationState: State<*>,
    private val alphaState: State<*>,
    private val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                graphicsLayerScope.a(translationState.readFloatAsFloat())
                graphicsLayerScope.l((alphaState.value as Number).toFloat())
            }
            else -> {
                graphicsLayerScope.a(translationState.readFloatAsFloat())
                graphicsLayerScope.l((alphaState.value as Number).toFloat())
            }
        }
    }
}
