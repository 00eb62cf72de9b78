/*
 * When the splash view is attached to a window, this slows the Lottie animation, shrinks it
 * slightly and starts playback one second later; detaching does nothing.
 */
package com.obnomex.plugin.lottie

import android.view.View

internal class AttachStateListener(
    private val viewHolder: LottieSplashPresenter.SplashViewHolder
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        viewHolder.animationView.apply {
            speed = 0.85f
            scaleX = 0.998f
            scaleY = 0.998f
            postDelayed({ viewHolder.animationView.playAnimation() }, 1_000)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
