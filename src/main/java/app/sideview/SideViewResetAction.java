/*
 * Kotlin Function0 callback that clears the side container's offset on a MediaPlayerViewHolder. In
 * mode 0 it then resets translationY to 0; in any other mode it calls setSideAnchor(true). The
 * show action's state 1 sets that same anchor to false.
 */
package app.sideview;

import app.extensions.KotlinExtensions;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.player.events2.ViewHolder;
import app.player2.MediaPlayerViewHolder;

public final class SideViewResetAction implements Function0<Unit> {
    public final int mode;
    /**
     * Typed as ViewHolder, but the constructor only accepts a MediaPlayerViewHolder, so the casts
     * in invoke hold.
     */
    public final ViewHolder view;

    public SideViewResetAction(MediaPlayerViewHolder view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                MediaPlayerViewHolder holder = (MediaPlayerViewHolder) this.view;
                KotlinExtensions.applyOffset(holder.sideContainer, 0);
                holder.sideContainer.setTranslationY(0.0F);
                return Unit.INSTANCE;
            default:
                MediaPlayerViewHolder viewHolder = (MediaPlayerViewHolder) this.view;
                KotlinExtensions.applyOffset(viewHolder.sideContainer, 0);
                viewHolder.setSideAnchor(true);
                return Unit.INSTANCE;
        }
    }
}
