/*
 * Shrinks the wrapped drawable inside its bounds. A wide image (width over 2.5× its height) is
 * inset by a quarter of its intrinsic height at the top and bottom only. Any other image is inset
 * by an eighth of that height on every side. Insets come from intrinsic sizes, not from the
 * bounds.
 */
package app.service.icon

import android.graphics.Rect
import android.graphics.drawable.Drawable

class InsetDrawable(
    private val drawable: Drawable,
) : DrawableWrapper(drawable) {

    private val insetBounds = Rect()

    private fun getInset(): Int {
        return (drawable.intrinsicHeight * when {
            drawable.intrinsicWidth > drawable.intrinsicHeight * 2.5 -> 0.25f
            else -> 0.125f
        }).toInt()
    }

    override fun onBoundsChange(bounds: Rect) {
        insetBounds.set(bounds)
        insetBounds.inset(
            when {
                drawable.intrinsicWidth > drawable.intrinsicHeight * 2.5 -> 0
                else -> getInset()
            },
            getInset()
        )
        wrappedDrawable.bounds = insetBounds
    }

    /**
     * The width is the scaled inner width plus the side insets. For 40×40: inset 5, inner height
     * 30, scaled width 30, result 40. For 100×20: inset 5, inner height 10, scaled width 50, no
     * side inset, result 50.
     */
    override fun getIntrinsicWidth(): Int {
        val insetHeight = drawable.intrinsicHeight - getInset() * 2
        val scaledWidth = drawable.intrinsicWidth * insetHeight / drawable.intrinsicHeight
        return when {
            drawable.intrinsicWidth > drawable.intrinsicHeight * 2.5 -> 0
            else -> getInset()
        } * 2 + scaledWidth
    }
}
