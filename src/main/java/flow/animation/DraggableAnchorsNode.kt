package flow.animation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

/**
 * Measures its content, hands the measured size to [anchors] to update [state]'s anchors, and
 * places the content at the state's offset along [orientation].
 */
class DraggableAnchorsNode<T>(
    var state: AnchoredDraggableState<T>,
    var anchors: (size: IntSize, constraints: Constraints) -> Pair<DraggableAnchors<T>, T>,
    var orientation: Orientation,
) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // The anchors follow the real size; a lookahead pass only previews it.
        if (!isLookingAhead) {
            val (newAnchors, newTarget) =
                anchors(IntSize(placeable.width, placeable.height), constraints)
            state.updateAnchors(newAnchors, newTarget)
        }
        return layout(placeable.width, placeable.height) {
            val offset = if (isLookingAhead) {
                state.anchors.positionOf(state.targetValue)
            } else {
                state.offset
            }
            val position = if (offset.isNaN()) 0f else offset
            val placeOffset = if (orientation == Orientation.Horizontal) {
                IntOffset(position.roundToInt(), 0)
            } else {
                IntOffset(0, position.roundToInt())
            }
            placeable.place(placeOffset)
        }
    }
}
