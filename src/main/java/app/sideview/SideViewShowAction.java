/*
 * Kotlin Function0 callback that prepares the side container on a MediaPlayerViewHolder, with its
 * behaviour fixed by which constructor built it. The constructor taking side first sets state 0,
 * and the one taking the view first sets state 1. In state 0 a RIGHT side gets the presenter's
 * computed offset. A BOTTOM side that the presenter reports as not yet visible is instead raised
 * by half the container's height. In state 1 the side anchor is cleared first, and only a RIGHT
 * side then gets the offset. Every other side is left untouched in both states.
 */
package app.sideview;

import android.widget.FrameLayout;

import app.extensions.KotlinExtensions;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.player.events2.ViewHolder;
import app.player2.MediaPlayerViewHolder;

import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter;
import com.obnomex.feature.player.presentation.animation.sideview.TransitionManagerSideViewPresenter;

public final class SideViewShowAction implements Function0<Unit> {
    /**
     * Only 0 or 1; the two constructors differ just in argument order, and that order alone picks
     * the state.
     */
    public final int state;
    public final SideViewPresenter.Side side;
    public final ViewHolder view;
    public final TransitionManagerSideViewPresenter presenter;
    public final FrameLayout container;

    public SideViewShowAction(SideViewPresenter.Side side, MediaPlayerViewHolder view,
            TransitionManagerSideViewPresenter presenter, FrameLayout container) {
        state = 0;
        this.side = side;
        this.view = view;
        this.presenter = presenter;
        this.container = container;
    }

    @Override
    public final Unit invoke() {
        MediaPlayerViewHolder viewHolder = (MediaPlayerViewHolder) this.view;
        SideViewPresenter.Side side = this.side;
        TransitionManagerSideViewPresenter presenter = this.presenter;
        int i = this.state;
        FrameLayout container = this.container;
        switch (i) {
            case 0:
                if (side == SideViewPresenter.Side.RIGHT) {
                    KotlinExtensions.applyOffset(viewHolder.sideContainer, presenter.getSideOffset(viewHolder, container));
                } else if (side == SideViewPresenter.Side.BOTTOM && !presenter.isSideVisible(side)) {
                    // Example: a 600 px tall container places the side container at translationY
                    // -300.
                    viewHolder.sideContainer.setTranslationY(-(float) container.getHeight() / 2.0F);
                }
                break;
            default:
                viewHolder.setSideAnchor(false);
                if (side == SideViewPresenter.Side.RIGHT) {
                    KotlinExtensions.applyOffset(viewHolder.sideContainer, presenter.getSideOffset(viewHolder, container));
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Selects state 1, the variant that clears the side anchor before applying any offset.
     */
    public SideViewShowAction(MediaPlayerViewHolder view, SideViewPresenter.Side side,
            TransitionManagerSideViewPresenter presenter, FrameLayout container) {
        state = 1;
        this.view = view;
        this.side = side;
        this.presenter = presenter;
        this.container = container;
    }
}
