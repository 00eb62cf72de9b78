/*
 * Applies a graphics layer with mutable scale, alpha, translation, shadow, rotation, camera, clip
 * and color settings to the content it wraps. measure lays out the child with unchanged
 * constraints and reports the child's own size with no alignment lines. It then leaves placement
 * to a LayerSizeAdapter, which places the child at (0, 0) with invalidateCallback as the layer
 * block. The four intrinsic size queries are all forwarded to HashHelper together with this
 * modifier.
 */
package app.graphics2

import app.functional.ModifierNode
import app.helpers.InvalidateCallback
import androidx.compose.ui.layout.IntrinsicMeasurable
import app.layout.LayoutScope
import androidx.compose.ui.layout.Measurable
import app.layout.MeasureResult
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import app.util.HashHelper

class SimpleGraphicsLayerModifier(
    var scaleX: Float,
    var scaleY: Float,
    var alpha: Float,
    var translationX: Float,
    var translationY: Float,
    var shadowElevation: Float,
    var rotationX: Float,
    var rotationY: Float,
    var rotationZ: Float,
    var cameraDistance: Float,
    var transformOrigin: Long,
    var shape: Shape,
    var clip: Boolean,
    var renderEffect: RenderEffect?,
    var ambientShadowColor: Long,
    var spotShadowColor: Long,
    var compositingStrategy: Int = 0
) : ModifierNode(), LayoutModifier {

    /**
     * Created once per modifier, so every placement of the child reuses this same callback object.
     */
    val invalidateCallback = InvalidateCallback(this, 24)

    override fun minIntrinsicWidth(p1: IntrinsicMeasureScope, p2: IntrinsicMeasurable, p3: Int): Int {
        return HashHelper.minIntrinsicWidth(this, p1, p2, p3)
    }

    override fun minIntrinsicHeight(p1: IntrinsicMeasureScope, p2: IntrinsicMeasurable, p3: Int): Int {
        return HashHelper.minIntrinsicHeight(this, p1, p2, p3)
    }

    override fun maxIntrinsicWidth(p1: IntrinsicMeasureScope, p2: IntrinsicMeasurable, p3: Int): Int {
        return HashHelper.maxIntrinsicWidth(this, p1, p2, p3)
    }

    override fun maxIntrinsicHeight(p1: IntrinsicMeasureScope, p2: IntrinsicMeasurable, p3: Int): Int {
        return HashHelper.maxIntrinsicHeight(this, p1, p2, p3)
    }

    override fun measure(measureScope: LayoutScope, measurable: Measurable, constraints: Long): MeasureResult {
        // The child is measured with the incoming constraints unchanged, so the layer never alters
        // the size the child chooses.
        val placeable = measurable.measure(constraints)
        return measureScope.layout(placeable.width, placeable.height, emptyMap(),
            LayerSizeAdapter(placeable, this))
    }

    override fun canAlignWithSiblings(): Boolean {
        return false
    }

    override fun toString(): String {
        return "SimpleGraphicsLayerModifier(scaleX=$scaleX, scaleY=$scaleY, alpha = $alpha, " +
                "translationX=$translationX, translationY=$translationY, shadowElevation=$shadowElevation, " +
                "rotationX=$rotationX, rotationY=$rotationY, rotationZ=$rotationZ, cameraDistance=$cameraDistance, " +
                "transformOrigin=${TransformOrigin(transformOrigin)}, shape=$shape, clip=$clip, " +
                "renderEffect=$renderEffect, ambientShadowColor=${Color2(ambientShadowColor)}, " +
                "spotShadowColor=${Color2(spotShadowColor)}, " +
                "compositingStrategy=CompositingStrategy(value=$compositingStrategy))"
    }
}
