/*
 * One state-backed block whose kind decides both the receiver type and how the state is applied.
 * Kinds 0, 1, 3 and any unlisted kind expect a GraphicsLayerScope, and kind 2 expects
 * FocusProperties. A receiver of the wrong type throws ClassCastException. The state is read again
 * on every call.
 */
package ui.tvcontrols

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.graphics.GraphicsLayerScope
import player.SeekBarState

internal class TvControlLambda(
    private val state: State<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val graphicsLayerScope = receiver as GraphicsLayerScope
                // Reads through readFloatAsFloat, unlike kinds 3 and above, which cast the value
                // to Number.
                graphicsLayerScope.a(state.readFloatAsFloat())
            }
            1 -> {
                val graphicsLayerScope = receiver as GraphicsLayerScope
                // Passes the same number to both d and f.
                graphicsLayerScope.d((state.value as Number).toFloat())
                graphicsLayerScope.f((state.value as Number).toFloat())
            }
            2 -> {
                val focusProperties = receiver as FocusProperties
                // Focus follows the seek bar state: canFocus is true only while isFocusable is
                // true.
                focusProperties.canFocus = (state.value as SeekBarState).isFocusable
            }
            3 -> {
                val graphicsLayerScope = receiver as GraphicsLayerScope
                graphicsLayerScope.a((state.value as Number).toFloat())
            }
            else -> {
                val graphicsLayerScope = receiver as GraphicsLayerScope
                graphicsLayerScope.a((state.value as Number).toFloat())
            }
        }
    }
}
