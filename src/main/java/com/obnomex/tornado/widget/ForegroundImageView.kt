/*
 * Image view that gives a foreground drawable to platforms below API 23 by routing it through a
 * ForegroundDelegate; from API 23 on, the delegate is null and each override falls back to the
 * platform's own foreground handling. On older platforms draw() calls onDrawForeground after the
 * normal drawing. Size changes and setForeground mark the bounds dirty, and onDrawForeground
 * resizes the drawable to the whole view once before painting it. Drawable state, hotspot and jump
 * calls are forwarded so a stateful foreground follows the view's state.
 */
package com.obnomex.tornado.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.view.draw.DrawForegroundListener

open class ForegroundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr), DrawForegroundListener {
    // Views only support a foreground drawable natively from API 23 on
    private val foregroundDelegate: ForegroundDelegate? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        ForegroundDelegate(this, attrs, defStyleAttr)
    } else {
        null
    }

    final override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Runs only with a delegate; from API 23 super.draw already calls onDrawForeground, so the
        // null delegate there keeps the foreground from being drawn twice.
        foregroundDelegate?.let { (it.view as DrawForegroundListener).onDrawForeground(canvas) }
    }

    final override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        foregroundDelegate?.foreground?.setHotspot(x, y)
    }

    final override fun drawableStateChanged() {
        super.drawableStateChanged()
        val foregroundDelegate = foregroundDelegate
        if (foregroundDelegate != null) {
            val foregroundDrawable = foregroundDelegate.foreground
            if (foregroundDrawable != null && foregroundDrawable.isStateful) {
                foregroundDrawable.state = foregroundDelegate.view.drawableState
            }
        }
    }

    override fun getForeground(): Drawable? = if (foregroundDelegate != null) foregroundDelegate.foreground else super.getForeground()

    final override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        foregroundDelegate?.foreground?.jumpToCurrentState()
    }

    final override fun onDrawForeground(canvas: Canvas) {
        val foregroundDelegate = foregroundDelegate
        if (foregroundDelegate != null) {
            val view = foregroundDelegate.view
            val foreground = foregroundDelegate.foreground
            if (foreground != null) {
                // Bounds are recomputed only when flagged. For example, a resize from 100x50 to
                // 200x50 sets the flag, and the next draw sets the bounds to (0, 0, 200, 50).
                if (foregroundDelegate.needsBoundsUpdate) {
                    foregroundDelegate.needsBoundsUpdate = false
                    foreground.setBounds(0, 0, view.width, view.height)
                }
                foreground.draw(canvas)
            }
        } else {
            super.onDrawForeground(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        foregroundDelegate?.let { if (w != oldw || h != oldh) it.needsBoundsUpdate = true }
    }

    override fun setForeground(drawable: Drawable?) {
        foregroundDelegate?.setForeground(drawable) ?: super.setForeground(drawable)
    }

    /**
     * Lets invalidations raised through the foreground's callback be accepted for this view.
     */
    final override fun verifyDrawable(dr: Drawable): Boolean = super.verifyDrawable(dr) || dr === foregroundDelegate?.foreground
}
