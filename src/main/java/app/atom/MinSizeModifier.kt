/*
 * Layout modifier node that enlarges its child to at least the minimum interactive size read from
 * a composition local. The child is measured with the incoming constraints and centred in the
 * enlarged box with CenterPlacement.
 */
package app.atom

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.obnomex.tornado.compose.atom.MATERIAL_MIN_INTERACTIVE_SIZE
import kotlin.math.max

class MinSizeModifier :
	Modifier.Node(),
	LayoutModifierNode,
	CompositionLocalConsumerModifierNode {
	override fun MeasureScope.measure(
		measurable: Measurable,
		constraints: Constraints,
	): MeasureResult {
		// Negative values are clamped to 0 dp, but NaN passes through coerceAtLeast unchanged.
		val minSize = currentValueOf(MATERIAL_MIN_INTERACTIVE_SIZE).coerceAtLeast(0.dp).value
		val placeable = measurable.measure(constraints)
		// The minimum applies only while the node is attached and the size is positive. Zero or
		// NaN keeps the child's own size.
		val shouldApplyMinimum = isAttached && !minSize.isNaN() && minSize > 0

		val minSizePx = if (minSize.isNaN()) 0 else minSize.dp.roundToPx()
		// For example, a 30x20 px child with a 48 px minimum reports 48x48 and is placed at (9,
		// 14).
		val adjustedWidth = if (shouldApplyMinimum) max(placeable.width, minSizePx) else placeable.width
		val adjustedHeight = if (shouldApplyMinimum) max(placeable.height, minSizePx) else placeable.height

		return layout(adjustedWidth, adjustedHeight, emptyMap()) {
			CenterPlacement(adjustedWidth, adjustedHeight, placeable).invoke(this)
		}
	}
}
