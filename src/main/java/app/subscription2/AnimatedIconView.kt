/*
 * Image view that is itself an Animatable and forwards start and stop to whatever drawable it
 * currently shows. Any drawable that supports Animatable2Compat gets the view's shared animation
 * callback when it is set.
 */
package app.subscription2

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class AnimatedIconView(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatImageView(context, attributeSet), Animatable {

    var running = false
    val mainHandler = Handler(Looper.getMainLooper())
    val drawableCallback = IconAnimationCallback(this, 0)

    /**
     * Returns false when the drawable is null or not an Animatable.
     */
    override fun isRunning(): Boolean {
        return drawable.run { this is Animatable && isRunning }
    }

    /**
     * The callback is registered before super stores the drawable; drawables that don't implement
     * Animatable2Compat get no callback.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable is Animatable2Compat) {
            drawable.registerAnimationCallback(drawableCallback)
        }
        super.setImageDrawable(drawable)
    }

    /**
     * A null or non-animatable drawable is skipped, and then only the running field changes.
     */
    override fun start() {
        running = true
        (drawable as? Animatable)?.start()
    }

    override fun stop() {
        running = false
        (drawable as? Animatable)?.stop()
    }
}
