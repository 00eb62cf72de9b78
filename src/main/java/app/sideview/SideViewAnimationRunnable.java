/*
 * Builds and starts the side view transition with the presenter's duration and interpolator, and
 * records what it started back on the presenter. For side ordinal 0 the presenter's
 * createBoundsAnimation receives a TransitionAnimationFactory: mode 1 produces a view Animation
 * and mode 0 an Animator. For ordinal 1 the side container's translationY is animated instead. A
 * started legacy Animation is kept in pendingTransition and, while that field is non-null, the
 * Animator path is skipped. Otherwise the Animator, or null, is stored in presenter.animator.
 */
package app.sideview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.Interpolator;

import app.animation.CancellableAnimation;
import app.player.events2.ViewHolder;
import app.player2.MediaPlayerViewHolder;

import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter;
import com.obnomex.feature.player.presentation.animation.sideview.TransitionManagerSideViewPresenter;

import kotlin.NoWhenBranchMatchedException;

// Starts the side view transition, preferring a legacy Animation when the presenter asks for it.
public final class SideViewAnimationRunnable implements Runnable {
    public final View view;
    public final TransitionManagerSideViewPresenter presenter;
    public final ViewHolder target;
    public final SideViewPresenter.Side side;
    public final View anchorView;
    public final boolean animate;

    @Override
    public final void run() {
        TransitionManagerSideViewPresenter presenter = this.presenter;
        boolean preferLegacy = presenter.preferLegacyAnimation;
        TimeInterpolator interpolator = presenter.transitionInterpolator;
        long duration = presenter.transitionDuration;
        boolean animate = this.animate;
        View anchorView = this.anchorView;
        SideViewPresenter.Side side = this.side;
        ViewHolder target = this.target;
        Animator animator = null;
        if (preferLegacy) {
            int ordinal = side.ordinal();
            CancellableAnimation animation;
            if (ordinal != 0) {
                // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException; ordinal 1 has
                // no legacy Animation, so it falls through to the Animator path.
                if (ordinal != 1) throw new NoWhenBranchMatchedException();
                animation = null;
            } else {
                // The cast assumes createBoundsAnimation hands back the Animation built by the
                // mode-1 factory, or null.
                animation = (CancellableAnimation) presenter.createBoundsAnimation(target, anchorView, animate, new TransitionAnimationFactory(target, animate, anchorView, 1));
            }
            if (animation != null) {
                animation.setDuration(duration);
                // Animation only accepts an Interpolator, so a plain TimeInterpolator is wrapped;
                // a null interpolator stays null.
                animation.setInterpolator(interpolator == null ? null : interpolator instanceof Interpolator ? (Interpolator) interpolator : new TimeInterpolatorWrapper(interpolator));
            } else {
                animation = null;
            }
            if (animation != null) {
                ((MediaPlayerViewHolder) target).sideContainer.startAnimation(animation);
            } else {
                animation = null;
            }
            // Overwritten on every legacy run, so a null result here lets the Animator path below
            // run.
            presenter.pendingTransition = animation;
        }
        // Also reached when preferLegacy is false; a pendingTransition left over from an earlier
        // legacy run then skips this path entirely.
        if (presenter.pendingTransition == null) {
            int ordinal = side.ordinal();
            Animator animatorSet;
            if (ordinal != 0) {
                if (ordinal != 1) throw new NoWhenBranchMatchedException();
                // Example: with animate true and a 400 px anchor the container slides to
                // translationY -200; with animate false it returns to 0.
                float f = animate ? -anchorView.getHeight() / 2.0F : 0.0F;
                animatorSet = ObjectAnimator.ofFloat(((MediaPlayerViewHolder) target).sideContainer, View.TRANSLATION_Y, new float[]{f});
                animatorSet.addListener(new SideViewHideListener(target));
            } else {
                animatorSet = (Animator) presenter.createBoundsAnimation(target, anchorView, animate, new TransitionAnimationFactory(target, animate, anchorView, 0));
            }
            if (animatorSet != null) {
                animatorSet.setDuration(duration);
                animatorSet.setInterpolator(interpolator);
            } else {
                animatorSet = null;
            }
            if (animatorSet != null) {
                animatorSet.start();
                animator = animatorSet;
            }
            // Assigned even when null, replacing any earlier Animator reference on the presenter.
            presenter.animator = animator;
        }
    }

    public SideViewAnimationRunnable(View view, TransitionManagerSideViewPresenter presenter,
                                     ViewHolder target, SideViewPresenter.Side side,
                                     View anchorView, boolean animate) {
        this.view = view;
        this.presenter = presenter;
        this.target = target;
        this.side = side;
        this.anchorView = anchorView;
        this.animate = animate;
    }
}
