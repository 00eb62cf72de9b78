/*
 * Like ProgressSegmentDraw, except the progress fraction is fixed when the object is built. The
 * data's own progress is ignored, and the data supplies only geometry, stroke and path.
 */
package app.atom

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressSegmentDrawWithFraction(
	private val strokeWidth: Float,
	private val progress: Float,
	private val color: Color
) : (DrawScope, SquareProgressIndicatorData) -> Unit {

	override fun invoke(scope: DrawScope, data: SquareProgressIndicatorData) {
		val pathLength = data.pathLength
		val size = data.size
		val topLeft = data.topLeft
		val stroke = data.stroke
		val path = data.path

		// The constructor takes strokeWidth, progress and color in that order, but they are passed
		// here in drawPathIndicator's order.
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
