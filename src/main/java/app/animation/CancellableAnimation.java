package app.animation;

import android.view.animation.Animation;

/**
 * Animation that records whether it has been cancelled.
 */
public class CancellableAnimation extends Animation {

    public boolean cancelled = false;

    @Override
    public final void cancel() {
        // The flag is set first, so it already reads true during super.cancel().
        cancelled = true;
        super.cancel();
    }
}
