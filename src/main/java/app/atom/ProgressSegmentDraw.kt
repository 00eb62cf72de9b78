/*
 * Draw callback that takes the geometry, stroke, path and progress from a
 * SquareProgressIndicatorData. It passes them, with the colour and stroke width fixed at
 * construction, to ProgressIndicators.drawPathIndicator.
 */
package app.atom

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressSegmentDraw(
	private val color: Color,
	private val strokeWidth: Float
) : (DrawScope, SquareProgressIndicatorData) -> Unit {

	override fun invoke(scope: DrawScope, model: SquareProgressIndicatorData) {
		val pathLength = model.pathLength
		val size = model.size
		val topLeft = model.topLeft
		val stroke = model.stroke
		// Progress is read from the model on every call.
		val progress = model.progress
		val path = model.path

		ProgressIndicators.drawPathIndicator(
			scope,
			color,
			strokeWidth,
			pathLength,
			size,
			topLeft,
			stroke,
			progress,
			path
		)
	}
}
