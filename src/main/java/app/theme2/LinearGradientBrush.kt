/*
 * Builds a linear gradient shader at a given angle, centered on the drawn bounds. The color-stop
 * pairs are split into parallel lists, and createShader projects the bounds' diagonal onto the
 * angle to get the gradient length. Equality and hashing compare colors, stops, normalized angle
 * and tile mode.
 */
package app.theme2

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class LinearGradientBrush(
    colorStops: Array<Pair<Float, Color>>,
    val tileMode: TileMode = TileMode.Clamp,
    val angle: Float = 0f,
    val squareBounds: Boolean = true,
    val reversed: Boolean = false,
) : ShaderBrush() {

    /**
     * Both lists come from the same array, so their lengths always match, as the shader needs.
     */
    val stops: List<Float> = colorStops.map { it.first }
    val colors: List<Color> = colorStops.map { it.second }

    // Angle in [0, 360), turned by half a circle when reversed
    val normalizedAngle = ((if (reversed) 180 + angle else angle) % 360 + 360) % 360

    /**
     * E.g. angle -90 normalizes to 270, about 4.712 radians.
     */
    val angleRadians = Math.toRadians(normalizedAngle.toDouble()).toFloat()

    override fun createShader(size: Size): Shader {
        // For 100x50, square bounds give 2*100² = 20000 (diagonal about 141.4); otherwise the sum
        // is 100²+50² = 12500 (about 111.8).
        val squaredDiagonal = if (squareBounds) {
            2 * max(size.width, size.height).pow(2)
        } else {
            size.width.pow(2) + size.height.pow(2)
        }
        val diagonal = sqrt(squaredDiagonal)
        val diagonalAngle = acos(size.width / diagonal)
        val angleRadians = angleRadians
        val normalizedAngle = normalizedAngle

        // Between 90 and 180 or 270 and 360 degrees the angle is mirrored before being measured
        // against the diagonal.
        val projectedAngle = if ((normalizedAngle > 90.0f && normalizedAngle < 180.0f) ||
            (normalizedAngle > 270.0f && normalizedAngle < 360.0f)
        ) {
            PI.toFloat() - angleRadians - diagonalAngle
        } else {
            angleRadians - diagonalAngle
        }
        // Half the length of the gradient line projected across the bounds
        val halfLength = abs(cos(projectedAngle) * diagonal) / 2

        // At 0 degrees on 100x50 without square bounds, diagonalAngle is acos(100/111.8), about
        // 0.464. Then cos(-0.464)*111.8 is 100 and halfLength is 50, so dx is 50, dy is 0 and the
        // gradient spans the width.
        val dx = cos(angleRadians) * halfLength
        val dy = halfLength * sin(angleRadians)
        // Y is negated for the end point because screen y grows downward, so 90 degrees runs from
        // bottom to top.
        val (start, end) = Pair(size.center + Offset(-dx, dy), size.center + Offset(dx, -dy))

        return LinearGradientShader(start, end, colors, stops, tileMode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinearGradientBrush) {
            return false
        }

        if (colors != other.colors) return false
        if (stops != other.stops) return false
        if (normalizedAngle != other.normalizedAngle) return false
        if (tileMode != other.tileMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + stops.hashCode()
        result = 31 * result + normalizedAngle.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinearGradient(colors=$colors, stops=$stops, angle=$normalizedAngle, tileMode=$tileMode)"
    }
}
