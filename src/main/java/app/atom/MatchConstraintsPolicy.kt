/*
 * Measure policy that neither measures nor places its children. It always sizes the layout to the
 * maximum width and height the incoming constraints allow.
 */
package app.atom

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

object MatchConstraintsPolicy : MeasurePolicy {
	override fun MeasureScope.measure(
		measurables: List<Measurable>,
		constraints: Constraints,
	): MeasureResult {
		val width = constraints.maxWidth
		val height = constraints.maxHeight
		return layout(width, height, emptyMap()) {}
	}
}
