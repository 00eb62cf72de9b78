/*
 * Draws the wrapped drawable clipped to its own bounds; save and restore keep that clip from
 * affecting later drawing on the canvas.
 */
package app.service.icon

import android.graphics.Canvas
import android.graphics.drawable.Drawable

class ClippedDrawable(drawable: Drawable) : DrawableWrapper(drawable) {

    override fun draw(canvas: Canvas) {
        canvas.run {
            save()
            clipRect(bounds)
            wrappedDrawable.draw(canvas)
            restore()
        }
    }
}
