package app.atom

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * What a shaped indicator's frame hands its segment drawing: the side of the inset square
 * (pathLength), its corner radius (size), its top left corner, the track's stroke, where a
 * determinate segment starts on the outline as a fraction of it (progress), and a fresh path to
 * build the outline in.
 */
class SquareProgressIndicatorData(
    val pathLength: Float,
    val size: CornerRadius,
    val topLeft: Offset,
    val stroke: Stroke,
    val progress: Float,
    val path: Path,
)
