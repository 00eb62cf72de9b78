/*
 * Holds a foreground drawable for a view and ties it to that view. Styled attributes can supply
 * the first drawable. setForeground swaps drawables and keeps the drawable's callback, drawable
 * state and the bounds-dirty flag in step; the owning view does the drawing and clears
 * needsBoundsUpdate once it has sized the drawable.
 */
package com.obnomex.tornado.widget

import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import app.resources3.StyleableIds

class ForegroundDelegate(val view: View, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  {

    @JvmField
    var foreground: Drawable? = null
    var needsBoundsUpdate = true

    init {
        val a = view.context.obtainStyledAttributes(attrs, StyleableIds.ProgressAttrs, defStyleAttr, 0)
        val style = a.getDrawable(0)
        if (style != null) {
            setForeground(style)
        }
        a.recycle()
    }

    fun setForeground(drawable: Drawable?) {
        if (foreground == drawable) {
            return
        }
        if (foreground != null) {
            // Detach the old drawable so it can no longer invalidate or schedule work on this
            // view.
            foreground!!.callback = null
            view.unscheduleDrawable(foreground)
        }
        foreground = drawable
        if (drawable != null) {
            view.setWillNotDraw(false)
            drawable.callback = view
            if (drawable.isStateful) {
                drawable.state = view.drawableState
            }
        }
        needsBoundsUpdate = true
        view.invalidate()
    }

    companion object
}
