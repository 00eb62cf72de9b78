/*
 * Per-frame update listener for the helper's rounded-corner layout: on each frame it takes the
 * animator's fraction, passes it with from and to through mp.a_2.a, and hands the result to the
 * layout's a method along with the fixed bounds.
 */
package app.search;

import Kp.l_2;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class SearchBarAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final l_2 helper;
    public final float from;
    public final float to;
    public final Rect bounds;

    public SearchBarAnimatorUpdateListener(l_2 helper, float from, float to, Rect bounds) {
        this.helper = helper;
        this.from = from;
        this.to = to;
        this.bounds = bounds;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        l_2 helper = this.helper;
        float fraction = animator.getAnimatedFraction();
        fraction = mp.a_2.a(this.from, this.to, fraction);
        ClippableRoundedCornerLayout layout = helper.c;
        // The same Rect is read on every frame, so its four edges stay fixed and only the last
        // argument changes.
        Rect bounds = this.bounds;
        layout.a(bounds.left, bounds.top, bounds.right, bounds.bottom, fraction);
    }
}
