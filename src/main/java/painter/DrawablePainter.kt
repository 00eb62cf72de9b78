/*
 * Adapts an Android Drawable into a Compose Painter that follows the remember lifecycle. Once it
 * is remembered, the drawable's callback is a CallbackWrapper in PAINTER mode. Each invalidation
 * then increments alphaState, which onDraw reads, and refreshes sizeState, which backs
 * intrinsicSize, so Compose redraws. onForgotten and onAbandoned undo what onRemembered set up:
 * they stop animation, hide the drawable and detach the callback.
 */
package painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt
import androidx.compose.runtime.structuralEqualityPolicy

class DrawablePainter constructor(val drawable: Drawable) : Painter(), RememberObserver {
    override val intrinsicSize: Size
        get() = sizeState.value

    /**
     * Redraw counter. Under structural equality each increment is a new value, so every
     * invalidation schedules a redraw, even after the counter wraps past Int.MAX_VALUE.
     */
    val alphaState = mutableStateOf(0, structuralEqualityPolicy())

    val sizeState = mutableStateOf(drawable.intrinsicSize, structuralEqualityPolicy())

    /**
     * Lazy, so one wrapper serves every remember cycle of this painter.
     */
    private val callback by lazy { CallbackWrapper(this, CallbackWrapper.Mode.PAINTER) }

    init {
        // A drawable with no intrinsic size reports a negative width or height and keeps its
        // bounds unset here; onDraw sets the bounds regardless.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        alphaState.value // Read the counter so that an invalidated drawable is drawn again.
        // Bounds follow the draw area, rounded: a 99.6 by 50.4 area gives bounds of 100 by 50.
        val width = size.width.roundToInt()
        val height = size.height.roundToInt()
        drawable.setBounds(0, 0, width, height)
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun onRemembered() {
        val callback = callback
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun onForgotten() {
        onAbandoned()
    }

    override fun onAbandoned() {
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // For example, 0.5 gives 127.5, which rounds to 128; the clamp keeps out-of-range alpha
        // within 0..255.
        val alphaInt = (alpha * 255)
            .roundToInt()
            .coerceIn(0, 255)
        drawable.alpha = alphaInt
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Drawable.setLayoutDirection exists only from API 23, so below that the method returns
        // false to report the direction as not applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val layoutDirectionInt = when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
            drawable.layoutDirection = layoutDirectionInt
            return true
        }
        return false
    }
}
