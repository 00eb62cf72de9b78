package app.fade

import android.animation.Animator
import android.view.View

class FadeAnimatorListener(
    @JvmField val view: View,
    @JvmField val layerType: Int,
    @JvmField val fadeIn: Boolean,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Hardware layer while the animation runs, the previous layer type is restored on end
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // Alpha is reset to 1 even after a fade-out, so a later non-animated show of the GONE view
        // is not left invisible at alpha 0.
        if (!fadeIn) view.visibility = View.GONE

        view.alpha = 1f
        // Restores the layer type captured when the animator was created.
        view.setLayerType(layerType, null)
    }

    override fun onAnimationCancel(animation: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animation: Animator) {
        // no-op
    }
}
