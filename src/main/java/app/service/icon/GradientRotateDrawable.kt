/*
 * Fills the canvas clip with a linear gradient rotated about the centre of the bounds.
 * onBoundsChange builds the shader once for each new bounds, and draw only rotates the canvas and
 * paints. Colors, positions, rotation and the Paint live in GradientState, which is also returned
 * as the constant state. Tint and color filter both write the same Paint field, so whichever is
 * set last wins.
 */
package app.service.icon

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.withRotation

class GradientRotateDrawable private constructor(
    private val state: GradientState,
) : Drawable() {

    /**
     * Always builds an enabled state; colors and positions must have equal sizes, or
     * LinearGradient throws when the bounds change.
     */
    constructor(
        @ColorInt colors: List<Int>,
        rotation: Float = DEFAULT_ROTATION,
        positions: List<Float>,
    ) : this(GradientState(colors, rotation, positions, true))

    /**
     * With the defaults, near-opaque black (alpha 230) fades to transparent by 65% of the
     * gradient, and the end color is held beyond that.
     */
    constructor(
        @ColorInt startColor: Int = Color.argb(230, 0, 0, 0),
        @ColorInt endColor: Int = DEFAULT_END_COLOR,
        rotation: Float = DEFAULT_ROTATION,
        endPosition: Float = DEFAULT_END_POSITION,
    ) : this(
        listOf(startColor, endColor),
        rotation,
        listOf(0f, endPosition),
    )

    /**
     * Reused on every bounds change to rotate the bounds rectangle.
     */
    private val matrix = Matrix()
    private val rectBounds = RectF()

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        state.paint.alpha = alpha
        invalidateSelf()
    }

    /**
     * Rotating the bounds and taking the box that encloses them lets the horizontal gradient cover
     * the rotated area. For a 100×100 square rotated by -65°, that box is about 100×(0.423+0.906)
     * ≈ 133 px wide.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rectBounds.set(bounds)

        matrix.reset()
        matrix.setRotate(state.rotation, rectBounds.centerX(), rectBounds.centerY())
        // mapRect replaces rectBounds with the axis-aligned box around the rotated rectangle.
        matrix.mapRect(rectBounds)

        // Both endpoints share the top y, so the gradient is horizontal here and draw's rotation
        // of the canvas turns it to the requested angle.
        state.paint.shader = LinearGradient(
            rectBounds.left, rectBounds.top,
            rectBounds.right, rectBounds.top,
            state.colors.toIntArray(),
            state.positions.toFloatArray(),
            Shader.TileMode.CLAMP
        )
    }

    override fun draw(canvas: Canvas) {
        if (!state.enabled) return
        // The canvas is rotated by the same angle and pivot used for the shader, then restored
        // after drawPaint fills the clip.
        canvas.withRotation(
            degrees = state.rotation,
            pivotX = bounds.exactCenterX(),
            pivotY = bounds.exactCenterY(),
        ) { drawPaint(state.paint) }
    }

    /**
     * Only the tint list's default color is used, so state changes do not alter the tint. SRC_IN
     * keeps the gradient's alpha but replaces its colors with the tint.
     */
    override fun setTintList(tint: ColorStateList?) {
        state.paint.colorFilter = if (tint != null) {
            PorterDuffColorFilter(tint.defaultColor, PorterDuff.Mode.SRC_IN)
        } else {
            null
        }
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        state.paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Returns the live state, so this drawable and its state share one Paint; newDrawable copies
     * it.
     */
    override fun getConstantState(): ConstantState {
        return state
    }

    private class GradientState(
        val colors: List<Int>,
        val rotation: Float,
        val positions: List<Float>,
        val enabled: Boolean,
        val paint: Paint = Paint(),
    ) : ConstantState() {
        /**
         * Copies the Paint so alpha or filter changes on the new drawable do not reach this one;
         * the color and position lists are shared.
         */
        override fun newDrawable(): Drawable {
            return GradientRotateDrawable(
                GradientState(
                    colors = colors,
                    rotation = rotation,
                    positions = positions,
                    enabled = enabled,
                    paint = Paint(paint),
                )
            )
        }

        override fun getChangingConfigurations(): Int {
            return 0
        }

        /**
         * Rotation is compared with compareTo, so NaN equals NaN while 0f and -0f differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GradientState) return false

            if (colors != other.colors) return false
            if (rotation.compareTo(other.rotation) != 0) return false
            if (positions != other.positions) return false
            if (enabled != other.enabled) return false
            if (paint != other.paint) return false

            return true
        }

        override fun hashCode(): Int {
            var result = colors.hashCode()
            result = 31 * result + rotation.hashCode()
            result = 31 * result + positions.hashCode()
            result = 31 * result + enabled.hashCode()
            result = 31 * result + paint.hashCode()
            return result
        }

        override fun toString(): String {
            return "State(colors=$colors, rotation=$rotation, positions=$positions, enabled=$enabled, paint=$paint)"
        }
    }

    companion object {
        const val DEFAULT_END_COLOR = Color.TRANSPARENT
        const val DEFAULT_ROTATION = -65f
        const val DEFAULT_END_POSITION = 0.65f
    }
}
