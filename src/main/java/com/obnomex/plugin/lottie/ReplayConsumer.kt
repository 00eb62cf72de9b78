package com.obnomex.plugin.lottie

import app.animation2.f_2
import xs.e_2

internal class ReplayConsumer(
    private val viewHolder: LottieSplashPresenter.SplashViewHolder
) : e_2<Boolean> {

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
