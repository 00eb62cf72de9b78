/*
 * Derives predictive back transforms from one shared progress value. Variant 0 sets the layer's
 * vertical scale and transform origin, leaving the horizontal scale as it is. The other variant
 * returns a horizontal offset.
 */
package bottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

// variant 0: graphics layer scaling, otherwise: horizontal offset
public class SheetOffsetLambda(
    private val predictiveBackProgress: Animatable<Float, AnimationVector1D>,
    private val variant: Int,
) : (Any?) -> Any {
  public override fun invoke(p1: Any?): Any {
    when (variant) {
      0 -> {
        val layerScope = p1 as GraphicsLayerScope
        val progress = predictiveBackProgress.value
        val scaleX = layerScope.calculatePredictiveBackScaleX(progress)
        val scaleY = layerScope.calculatePredictiveBackScaleY(progress)
        // Vertical scale relative to the horizontal one
        layerScope.scaleY = if (scaleY == 0f) 1f else scaleX / scaleY
        layerScope.transformOrigin = PredictiveBackChildTransformOrigin
        return Unit
      }
      else -> {
        // The progress is rounded before doubling, so 3.6 gives 4 and an x offset of 8.
        val offset = predictiveBackProgress.value.roundToInt()
        val offsetInt = offset * 2
        val intOffset = IntOffset(offsetInt, 0)
        return intOffset
      }
    }
  }
}
