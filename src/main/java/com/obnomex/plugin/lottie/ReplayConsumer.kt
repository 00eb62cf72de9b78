package com.obnomex.plugin.lottie

import app.animation2.f_2
import io.reactivex.rxjava3.functions.Consumer

internal class ReplayConsumer(
    private val viewHolder: LottieSplashPresenter.SplashViewHolder
) : Consumer<Boolean> {

    override fun accept(shouldReplay: Boolean) {
        // False values are ignored; only true triggers a replay.
        if (shouldReplay) {
            viewHolder.animationView.apply {
                n.add(f_2.PLAY_OPTION)
                h.k()
            }
        }
    }
}
