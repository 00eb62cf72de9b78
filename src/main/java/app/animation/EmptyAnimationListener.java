/*
 * No-op AnimationListener; subclasses may override start and end, while repeat is final and always
 * ignored.
 */
package app.animation;

import android.view.animation.Animation;

/**
 * Empty animation listener that does nothing by default.
 */
public class EmptyAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationEnd(final Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }
}
