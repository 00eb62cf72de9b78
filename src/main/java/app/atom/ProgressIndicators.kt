package app.atom

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import progressstyle.ProgressStyle
import theme.LocalAppColors
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max

/**
 * Circular, linear and shaped progress indicators. Plain Compose form of the decompiled object
 * (whose bodies called composables with an explicit composer): the same members, parameters,
 * defaults and drawing, with the compiler making the restart scopes the old restart lambdas
 * (ComposeBoxLambda, ComposeRowLambda, ...) stood for. Colours are [Color] values where the old
 * bodies passed longs, and caps are [StrokeCap] where they passed its int value.
 */
object ProgressIndicators {

    val indicatorSize = 40f

    /** Read by the start and end angle keyframes. */
    val sweepEasing = CubicBezierEasing(0.2f, 0.0f, 0.8f, 1.0f)

    private val fastSpinEasing = CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f)

    private val tailEasing = CubicBezierEasing(0.0f, 0.0f, 0.65f, 1.0f)

    private val constantSweepEasing = CubicBezierEasing(0.1f, 0.0f, 0.45f, 1.0f)

    val headEasing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)

    /**
     * A determinate circle: the full track first, then the arc from the top, clockwise, over the
     * progress (clamped to 0..1) of the turn. The stroke ends are flat.
     */
    @Composable
    fun drawDeterminateSegment(progress: Float, modifier: Modifier, color: Color, strokeWidth: Float, trackColor: Color) {
        val fraction = progress.coerceIn(0.0f, 1.0f)
        val stroke = with(LocalDensity.current) { Stroke(width = strokeWidth.dp.toPx()) }
        Canvas(modifier.progressSemantics(fraction).size(indicatorSize.dp)) {
            drawCircularTrack(0.0f, 360.0f, trackColor, stroke)
            drawCircularTrack(270.0f, fraction * 360.0f, color, stroke)
        }
    }

    /**
     * The spinning circle. Without arguments it takes the theme's indicator colour,
     * [ProgressDefaults.strokeWidth] and a transparent track. The cap is always square.
     */
    @Composable
    fun indeterminateIndicator(
        modifier: Modifier = Modifier,
        color: Color = LocalAppColors.current.indicatorColor,
        strokeWidth: Float = ProgressDefaults.strokeWidth,
        trackColor: Color = Color.Transparent,
    ) {
        val strokeCap = StrokeCap.Square
        val stroke = with(LocalDensity.current) { Stroke(width = strokeWidth.dp.toPx(), cap = strokeCap) }
        val rotation = animateRotationState()
        val currentRotation = rotation.currentRotation
        val baseRotation = rotation.baseRotation
        val endAngle = rotation.endAngle
        val startAngle = rotation.startAngle
        Canvas(modifier.progressSemantics().size(indicatorSize.dp)) {
            drawCircularTrack(0.0f, 360.0f, trackColor, stroke)
            // Each whole step of currentRotation turns the head on by 216 degrees (the 286-degree
            // base turn plus the 290-degree jump, less a full turn).
            val rotationOffset = currentRotation * 216.0f % 360.0f
            val sweep = abs(endAngle - startAngle)
            val offset = startAngle + rotationOffset + baseRotation
            // A capped stroke reaches half its width past each end, so the start is moved on by
            // that much (as an angle on the indicator's radius) and the caps meet the arc's ends.
            val capOffset = if (stroke.cap == StrokeCap.Butt) 0.0f
            else ((180.0 / PI) * (strokeWidth / (indicatorSize / 2)) / 2.0f).toFloat()
            drawCircularTrack(offset + capOffset, max(sweep, 0.1f), color, stroke)
        }
    }

    /** The spinning circle with all its defaults, centred in the space it fills. */
    @Composable
    fun circularProgressIndicator(modifier: Modifier = Modifier) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            indeterminateIndicator()
        }
    }

    /**
     * A full-width bar of the style's height. progress is a percentage: dividing by 100.0f keeps
     * it a float, so 50 gives 0.5; values above 100 or below 0 are clamped in determinateIndicator.
     */
    @Composable
    fun progressIndicatorWithStyle(progress: Int, style: ProgressStyle, modifier: Modifier) {
        val indicatorModifier = modifier.height(style.strokeWidth).fillMaxWidth(1.0f)
        determinateIndicator(progress / 100.0f, indicatorModifier, style.foreground, style.background, style.strokeCap)
    }

    /**
     * A determinate bar: the track over the whole width, then the progress from the start edge.
     * The stroke is as thick as the bar is high. By default the colour is the theme's indicator
     * colour, the track its track base colour at 0.3 alpha, and the cap flat.
     */
    @Composable
    fun determinateIndicator(
        progress: Float,
        modifier: Modifier,
        color: Color = LocalAppColors.current.indicatorColor,
        trackColor: Color = LocalAppColors.current.trackBaseColor.copy(alpha = 0.3f),
        strokeCap: StrokeCap = StrokeCap.Butt,
    ) {
        val fraction = progress.coerceIn(0.0f, 1.0f)
        Canvas(modifier.progressSemantics(fraction)) {
            val strokeWidth = size.height
            drawLinearIndicator(1.0f, trackColor, strokeWidth, strokeCap)
            drawLinearIndicator(fraction, color, strokeWidth, strokeCap)
        }
    }

    /**
     * A determinate indicator drawn along the outline of shape: the segment starts where the
     * circular one does (the top) and covers the progress of the outline.
     */
    @Composable
    fun indicatorWithShape(progress: Float, modifier: Modifier, color: Color, strokeWidth: Float, trackColor: Color, containerColor: Color, shape: Shape) {
        val fraction = progress.coerceIn(0.0f, 1.0f)
        indicatorContainer(strokeWidth, trackColor, containerColor, shape, modifier.progressSemantics(fraction)) { data ->
            drawPathIndicator(color, fraction, data.pathLength, data.size, data.topLeft, data.stroke, data.progress, data.path)
        }
    }

    /** The spinning indicator drawn along the outline of shape, on the circular one's angles. */
    @Composable
    fun indeterminateIndicatorWithShape(modifier: Modifier, color: Color, strokeWidth: Float, trackColor: Color, containerColor: Color, shape: Shape) {
        val rotation = animateRotationState()
        val currentRotation = rotation.currentRotation
        val baseRotation = rotation.baseRotation
        val endAngle = rotation.endAngle
        val startAngle = rotation.startAngle
        // The absolute difference makes the segment length independent of which angle is
        // larger. A 90-degree gap gives sweepFraction 0.25.
        val sweepAngle = abs(endAngle - startAngle)
        // Start of the segment along the shape outline, as a fraction of one turn
        val startFraction = (((currentRotation * 216.0f % 360.0f + baseRotation) % 360.0f + startAngle) / 360.0f + 0.375f) % 1
        val sweepFraction = sweepAngle / 360.0f
        indicatorContainer(strokeWidth, trackColor, containerColor, shape, modifier.progressSemantics().size(indicatorSize.dp)) { data ->
            drawPathIndicator(color, sweepFraction, data.pathLength, data.size, data.topLeft, data.stroke, startFraction, data.path)
        }
    }

    /**
     * The shaped indicators' frame: the shape, inset by half the stroke, filled with
     * containerColor and outlined with trackColor; then content draws its segment on that outline.
     */
    @Composable
    fun indicatorContainer(strokeWidth: Float, trackColor: Color, containerColor: Color, shape: Shape, modifier: Modifier, content: DrawScope.(SquareProgressIndicatorData) -> Unit) {
        val density = LocalDensity.current
        Canvas(modifier.size(indicatorSize.dp)) {
            val strokePx = with(density) { strokeWidth.dp.toPx() }
            val stroke = Stroke(width = strokePx)
            val inset = strokePx / 2
            val diameter = size.width - strokePx
            val topLeft = Offset(inset, inset)
            val outline = shape.createOutline(Size(diameter, diameter), layoutDirection, density)
            val cornerRadius = (outline as? Outline.Rounded)?.roundRect?.topLeftCornerRadius ?: CornerRadius.Zero
            drawRoundRect(containerColor, topLeft, Size(diameter, diameter), cornerRadius)
            drawRoundRect(trackColor, topLeft, Size(diameter, diameter), cornerRadius, style = stroke)
            // The determinate segment starts at the top: 270 degrees, put on the outline the way
            // the spinning one's angles are.
            content(SquareProgressIndicatorData(diameter, cornerRadius, topLeft, stroke, (270.0f / 360.0f + 0.375f) % 1, Path()))
        }
    }

    @Composable
    fun animateRotationState(): RotationTransition {
        val infiniteTransition = rememberInfiniteTransition("rotationTransition")
        val currentRotation = infiniteTransition.animateValue(0, 5, Int.VectorConverter,
            infiniteRepeatable(tween(durationMillis = 6660, easing = LinearEasing)), "currentRotation")
        val baseRotation = infiniteTransition.animateFloat(0.0f, 286.0f,
            infiniteRepeatable(tween(durationMillis = 1332, easing = LinearEasing)), "baseRotation")
        // The tail: still for the first half, then it catches up with the head.
        val startAngle = infiniteTransition.animateFloat(0.0f, 290.0f, infiniteRepeatable(keyframes {
            durationMillis = 1332
            0.0f at 666 using sweepEasing
            290.0f at durationMillis
        }), "startAngle")
        // The head: it runs ahead over the first half, then holds.
        val endAngle = infiniteTransition.animateFloat(0.0f, 290.0f, infiniteRepeatable(keyframes {
            durationMillis = 1332
            0.0f at 0 using sweepEasing
            290.0f at 666
        }), "endAngle")
        return RotationTransition(currentRotation.value, baseRotation.value, endAngle.value, startAngle.value)
    }

    fun DrawScope.drawCircularTrack(startAngle: Float, sweep: Float, color: Color, stroke: Stroke) {
        val strokeWidth = stroke.width
        val inset = strokeWidth / 2
        // The stroke is centred on the arc, so insetting by half its width keeps it inside. A
        // stroke of 4 in a size of 40 puts the arc at (2, 2) with a diameter of 36.
        val diameter = size.width - 2 * inset
        val topLeft = Offset(inset, inset)
        val arcSize = Size(diameter, diameter)
        drawArc(color, startAngle, sweep, false, topLeft, arcSize, style = stroke)
    }

    fun DrawScope.drawLinearIndicator(endFraction: Float, color: Color, strokeWidth: Float, strokeCap: StrokeCap) {
        val width = size.width
        val height = size.height
        val yOffset = height / 2
        val isLtr = layoutDirection == LayoutDirection.Ltr
        // In right-to-left layout the bar grows from the right edge. Width 200 with endFraction
        // 0.3 gives 140 to 200, against 0 to 60 left-to-right.
        val startX = (if (isLtr) 0.0f else 1.0f - endFraction) * width
        val endX = (if (isLtr) endFraction else 1.0f) * width
        // A flat cap, or a box taller than wide, draws straight from startX to endX without
        // clamping.
        if (strokeCap == StrokeCap.Butt || height > width) {
            drawLine(color, Offset(startX, yOffset), Offset(endX, yOffset), strokeWidth)
            return
        }
        // Keep the rounded caps inside the bounds
        val capInset = strokeWidth / 2
        // With width 200 and strokeWidth 8 the range is 4 to 196, so a start at 0 is drawn from 4.
        val drawRange = capInset..(width - capInset)
        val clampedStart = startX.coerceIn(drawRange)
        val clampedEnd = endX.coerceIn(drawRange)
        // A capped stroke of zero length can still paint its caps, so nothing is drawn when
        // endFraction is exactly 0. The uncapped branch above has no such check.
        if (abs(endFraction - 0.0f) > 0.0f) {
            drawLine(color, Offset(clampedStart, yOffset), Offset(clampedEnd, yOffset), strokeWidth, strokeCap)
        }
    }

    fun DrawScope.drawPathSegment(path: Path, offsetLength: Float, startFraction: Float, endFraction: Float, color: Color, stroke: Stroke) {
        val halfOffset = offsetLength / 2
        val segment = Path()
        val measure = PathMeasure()
        measure.setPath(path, false)
        // Both ends are shifted back by half of offsetLength, measured along this path. With
        // length 100, fractions 0.25 to 0.5 and offsetLength 20, the segment covers 15 to 40.
        measure.getSegment(measure.length * startFraction - halfOffset, measure.length * endFraction - halfOffset, segment)
        drawPath(segment, color, style = stroke)
    }

    fun DrawScope.drawPathIndicator(color: Color, sweepFraction: Float, diameter: Float, offset: CornerRadius, topLeft: Offset, stroke: Stroke, startFraction: Float, path: Path) {
        path.addRoundRect(RoundRect(Rect(topLeft, Size(diameter, diameter)), offset))
        val measuredPath = Path()
        val offsetX = offset.x
        measuredPath.addRoundRect(RoundRect(Rect(Offset.Zero, Size(offsetX * 2, offset.y * 2)), offset))
        val measure = PathMeasure()
        measure.setPath(measuredPath, false)
        // offsetLength is a quarter of the length of measuredPath, not of path, so the shift
        // follows offset rather than the shape outline.
        val quarterLength = measure.length / 4
        drawPathSegment(path, quarterLength, startFraction, startFraction + sweepFraction, color, stroke)
        // Wrap the part that runs past the end of the path back to its start
        val remaining = 1 - startFraction
        // The first segment may end past 1: start 0.9 with sweep 0.25 asks for 0.9 to 1.15. This
        // second call draws the overflow, 0 to 0.15. When sweep exactly equals remaining it still
        // runs, drawing a zero-length piece from 0 to 0.
        if (sweepFraction >= remaining) {
            drawPathSegment(path, quarterLength, 0.0f, sweepFraction - remaining, color, stroke)
        }
    }
}
