/*
 * Shows and hides the player's side containers at once, with no animation. The base class supplies
 * getSideContainer, sideHost and notifySideListeners. Each override first calls its super, then
 * does nothing more when the side has no container view. Otherwise it zeroes the translations of
 * both the container and the host's side view, sets the container's visibility and notifies
 * listeners. getState reads only the container's current visibility, so it always agrees with the
 * last update or hide applied here.
 */
package com.obnomex.feature.player.presentation.animation.sideview;

import android.view.View;

import app.player2.MediaPlayerViewHolder;
import app.sideview.SideViewPresenterBase;

import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter;

import javax.inject.Inject;

public class NoAnimationSideViewPresenter extends SideViewPresenterBase {
    @Inject
    public NoAnimationSideViewPresenter() {
    }

    /**
     * Applies size to the side's layout params, then reveals the side and reports it shown to
     * listeners.
     */
    @Override
    public final void updateSide(SideViewPresenter.Side side, int size, boolean animate) {
        super.updateSide(side, size, animate);
        View sideContainer = getSideContainer(side);
        if (sideContainer != null) {
            int ordinal = side.ordinal();
            // A side with ordinal 0 takes size as its width and ordinal 1 as its height; any other
            // side keeps its layout size and is only made visible.
            if (ordinal == 0) {
                sideContainer.getLayoutParams().width = size;
            } else if (ordinal == 1) {
                sideContainer.getLayoutParams().height = size;
            }
            MediaPlayerViewHolder mediaPlayerViewHolder = this.sideHost;
            if (mediaPlayerViewHolder != null) {
                View playerView = mediaPlayerViewHolder.sideContainer;
                // Clearing any leftover translation on both views puts them straight at their
                // laid-out positions, which is how the change appears without movement.
                playerView.setTranslationY(0.0f);
                playerView.setTranslationX(0.0f);
                sideContainer.setTranslationY(0.0f);
                sideContainer.setTranslationX(0.0f);
            }
            sideContainer.setVisibility(View.VISIBLE);
            notifySideListeners(side, true);
        }
    }

    @Override
    public final SideViewPresenter.SideViewState getState(SideViewPresenter.Side side) {
        View sideContainer = getSideContainer(side);
        // View.VISIBLE is 0, so GONE, INVISIBLE or a missing container all report HIDDEN.
        return (sideContainer == null || sideContainer.getVisibility() != 0) ? SideViewPresenter.SideViewState.HIDDEN : SideViewPresenter.SideViewState.SHOWN;
    }

    /**
     * Sets the container to GONE and reports the side as not shown, after clearing translations
     * the same way updateSide does.
     */
    @Override
    public final void setSideVisible(SideViewPresenter.Side side, boolean visible) {
        super.setSideVisible(side, visible);
        View sideContainer = getSideContainer(side);
        if (sideContainer != null) {
            MediaPlayerViewHolder mediaPlayerViewHolder = this.sideHost;
            if (mediaPlayerViewHolder != null) {
                View playerView = mediaPlayerViewHolder.sideContainer;
                playerView.setTranslationY(0.0f);
                playerView.setTranslationX(0.0f);
                sideContainer.setTranslationY(0.0f);
                sideContainer.setTranslationX(0.0f);
            }
            sideContainer.setVisibility(View.GONE);
            notifySideListeners(side, false);
        }
    }
}
