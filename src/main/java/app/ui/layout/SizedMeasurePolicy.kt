package app.ui.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Custom [MeasurePolicy] that measures the first child with the
 * provided [constraints] and reports the child's size back via [sizeState].
 * Handles missing content gracefully by falling back to `0x0` dimensions.
 */
internal class SizedMeasurePolicy(
    private val constraints: Constraints,
    private val sizeState: MutableState<IntSize?>
) : MeasurePolicy {

    // The incoming constraints are ignored; the child is measured with [constraints].
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        cst: Constraints
    ): MeasureResult {
        // With no child, the layout is 0x0 and sizeState is left untouched.
        val first = measurables.firstOrNull()
            ?: return layout(0, 0, emptyMap()) {}

        val placeable = first.measure(constraints)
        val sized = sizeState.value
        // null means no size has been reported yet; an unchanged size skips the state write on
        // this measure pass.
        if (sized == null || placeable.width != sized.width || placeable.height != sized.height) {
            sizeState.value = IntSize(placeable.width, placeable.height)
        }
        // The layout takes exactly the child's size, with the child at the origin.
        return layout(placeable.width, placeable.height, emptyMap()) {
            placeable.place(0, 0)
        }
    }
}
