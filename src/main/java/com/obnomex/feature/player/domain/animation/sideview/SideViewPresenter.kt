package com.obnomex.feature.player.domain.animation.sideview

import player.sideview.SideViewController

/**
 * The player's side view presenter: player.sideview.SideViewController carries its members (the
 * modules bind that name), this type the side and state values they take.
 */
interface SideViewPresenter : SideViewController {

    /**
     * Where a side view opens: RIGHT (sized by width) in landscape, BOTTOM (sized by height)
     * otherwise.
     */
    enum class Side {
        RIGHT,
        BOTTOM
    }

    /**
     * SHOWING and HIDING last while a side's transition runs.
     */
    enum class SideViewState {
        HIDDEN,
        SHOWING,
        SHOWN,
        HIDING
    }
}
