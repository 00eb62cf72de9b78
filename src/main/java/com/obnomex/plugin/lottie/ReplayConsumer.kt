/*
 * Restarts the splash animation whenever the replay stream emits true; false values are ignored.
 */
package com.obnomex.plugin.lottie

import io.reactivex.rxjava3.functions.Consumer

internal class ReplayConsumer(
    private val viewHolder: LottieSplashPresenter.SplashViewHolder
) : Consumer<Boolean> {

    override fun accept(shouldReplay: Boolean) {
        if (shouldReplay) {
            viewHolder.animationView.playAnimation()
        }
    }
}
