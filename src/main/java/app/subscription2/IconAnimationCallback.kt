package app.subscription2

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/**
 * Registered by [AnimatedIconView] on its animated drawable (kind 0, the only one its callers use):
 * when a run of the animation ends, the view's drawable starts again on the main thread for as
 * long as the view is running, so the icon loops between the view's start and stop.
 */
class IconAnimationCallback(
    private val view: AnimatedIconView,
    private val kind: Int,
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        view.mainHandler.post {
            if (view.running) (view.drawable as? Animatable)?.start()
        }
    }
}
