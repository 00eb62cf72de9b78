/*
 * Contract for driving side views: update a side's value with optional animation, read its state,
 * set its visibility, and reset.
 */
package player.sideview;

import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter;

public interface SideViewController {

    void updateSide(final SideViewPresenter.Side side, final int value, final boolean animate);

    SideViewPresenter.SideViewState getState(final SideViewPresenter.Side side);

    void setSideVisible(final SideViewPresenter.Side side, final boolean visible);

    void reset();
}
