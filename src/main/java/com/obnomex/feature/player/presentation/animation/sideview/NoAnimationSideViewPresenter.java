package com.obnomex.feature.player.presentation.animation.sideview;

import android.view.View;

import app.player2.MediaPlayerViewHolder;
import app.sideview.SideViewPresenterBase;

import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter;

import javax.inject.Inject;

/**
 * Shows and hides side containers at once, with no animation. Sizes are applied and translations
 * reset in one step.
 */
public class NoAnimationSideViewPresenter extends SideViewPresenterBase {
    @Inject
    public NoAnimationSideViewPresenter() {
    }

    @Override
    public final void updateSide(SideViewPresenter.Side sideViewPresenter$Side, int i, boolean z) {
        super.updateSide(sideViewPresenter$Side, i, z);
        View sideContainer = getSideContainer(sideViewPresenter$Side);
        if (sideContainer != null) {
            int ordinal = sideViewPresenter$Side.ordinal();
            // Side ordinal 0 is sized by width and ordinal 1 by height. Any other side keeps its
            // layout size but is still shown.
            if (ordinal == 0) {
                sideContainer.getLayoutParams().width = i;
            } else if (ordinal == 1) {
                sideContainer.getLayoutParams().height = i;
            }
            MediaPlayerViewHolder mediaPlayerViewHolder = this.sideHost;
            // Translations are reset only when a host is attached. Without one, the container is
            // still shown and listeners are still notified.
            if (mediaPlayerViewHolder != null) {
                View playerView = mediaPlayerViewHolder.sideContainer;
                playerView.setTranslationY(0.0f);
                playerView.setTranslationX(0.0f);
                sideContainer.setTranslationY(0.0f);
                sideContainer.setTranslationX(0.0f);
            }
            sideContainer.setVisibility(View.VISIBLE);
            notifySideListeners(sideViewPresenter$Side, true);
        }
    }

    @Override
    public final SideViewPresenter.SideViewState getState(SideViewPresenter.Side sideViewPresenter$Side) {
        View sideContainer = getSideContainer(sideViewPresenter$Side);
        // A missing container counts as HIDDEN, and so do INVISIBLE and GONE. Only VISIBLE reports
        // SHOWN.
        return (sideContainer == null || sideContainer.getVisibility() != 0) ? SideViewPresenter.SideViewState.HIDDEN : SideViewPresenter.SideViewState.SHOWN;
    }

    @Override
    public final void setSideVisible(SideViewPresenter.Side sideViewPresenter$Side, boolean z) {
        super.setSideVisible(sideViewPresenter$Side, z);
        View sideContainer = getSideContainer(sideViewPresenter$Side);
        if (sideContainer != null) {
            MediaPlayerViewHolder mediaPlayerViewHolder = this.sideHost;
            if (mediaPlayerViewHolder != null) {
                View playerView = mediaPlayerViewHolder.sideContainer;
                playerView.setTranslationY(0.0f);
                playerView.setTranslationX(0.0f);
                sideContainer.setTranslationY(0.0f);
                sideContainer.setTranslationX(0.0f);
            }
            // 8 is View.GONE, so getState reports HIDDEN afterwards.
            sideContainer.setVisibility(View.GONE);
            notifySideListeners(sideViewPresenter$Side, false);
        }
    }
}
