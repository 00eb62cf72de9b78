/*
 * Reports animation progress to the splash manager: the first start reports not ready, while any
 * start after an end reports ready.
 */
package com.obnomex.plugin.lottie

import android.animation.Animator

internal class SplashAnimatorListener(
    private val viewHolder: LottieSplashPresenter.SplashViewHolder
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        viewHolder.animatedSplashReadyConsumer.setReady(viewHolder.replayed)
    }

    override fun onAnimationEnd(animation: Animator) {
        viewHolder.replayed = true

        viewHolder.animatedSplashReadyConsumer.apply {
            setReady(true)
            // Setting this back to false lets a later setReplay(true) pass distinctUntilChanged
            // and trigger another replay.
            setReplay(false)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
