/*
 * Routes ValueAnimator updates to one of several widget types, chosen by an integer type code. One
 * listener class can then drive clip corners, progress values, fades and colour changes. The
 * caller must pair each code with the matching target class and animator value type.
 */
package ui.animation

import android.animation.ValueAnimator
import android.view.View
import com.obnomex.tornado.tv.molecule.FormEditText
import com.obnomex.tornado.tv.molecule.sidenavigation.SideNavigationView
import com.google.android.material.internal.ClippableRoundedCornerLayout
import ui.animated.AnimatedDrawable
import ui.animated.AnimationMode
import ui.fade.ColorFadeDrawable
import ui.graphics.ProgressIndicator
import ui.indicator.ScaleIndicator
import ui.progress.ProgressAnimator

class AnimatorUpdateDispatcher(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // A code that does not match the target's class throws ClassCastException. Codes 0, 1, 2,
        // 3 and 5 expect Float values, and codes 6, 7 and the fallback expect Int colours.
        when (type) {
            0 -> (target as ClippableRoundedCornerLayout).let {
                val animationValue = animation.animatedValue as Float
                // Keeps the layout's current bounds and animates only the corner radius.
                it.updateClipBoundsAndCornerRadius(
                    it.left.toFloat(),
                    it.top.toFloat(),
                    it.right.toFloat(),
                    it.bottom.toFloat(),
                    animationValue
                )
            }

            1 -> (target as ProgressIndicator).setProgress(animation.animatedValue as Float)

            2 -> (target as ProgressAnimator).updateProgress(animation.animatedValue as Float)

            3 -> (target as ScaleIndicator).apply {
                val animationValue = animation.animatedValue as Float
                fadeView.alpha = animationValue
            }

            4 -> (target as AnimatedDrawable).let {
                // A missing mode counts as AUTOMATIC. ENABLED only redraws; any other mode pushes
                // the drawable's own progressAnimator value to its root layer, ignoring this
                // animator's value.
                val looppingMode = it.animationMode ?: AnimationMode.AUTOMATIC

                if (looppingMode == AnimationMode.ENABLED) {
                    it.invalidateSelf()
                } else {
                    it.rootLayer?.setProgress(it.progressAnimator.currentValue())
                }
            }

            5 -> (target as ColorFadeDrawable).let {
                val progress = animation.animatedValue as Float
                // Maps progress 0..1 to alpha 0..255 with truncation; for example, 0.5 gives 127.5
                // and becomes 127.
                it.overlay.alpha = (255f * progress).toInt()
                it.progress = progress
            }

            6 -> (target as View).setBackgroundColor(animation.animatedValue as Int)

            7 -> (target as FormEditText).label.let {
                it.setTextColor(animation.animatedValue as Int)
            }

            else -> (target as SideNavigationView).setBackgroundColor(animation.animatedValue as Int)
        }
    }
}
