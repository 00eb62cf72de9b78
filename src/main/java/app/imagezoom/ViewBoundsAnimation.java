/*
 * Animates a view's bounds from their values at construction to the given end bounds. Each frame
 * sets left, top, right and bottom directly instead of going through layout. The same width and
 * height are then pushed down the chain of first children, so nested content keeps pace with the
 * outer view.
 */
package app.imagezoom;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;

import app.animation.CancellableAnimation;


public class ViewBoundsAnimation extends CancellableAnimation {
    public final int endBottom;
    public final int endLeft;
    public final int endRight;
    public final int endTop;
    public final int startBottom;
    public final int startLeft;
    public final int startRight;
    public final int startTop;
    public final View view;

    /**
     * Start bounds are read here, so they reflect the view's position when the animation is
     * created, not when it starts.
     */
    public ViewBoundsAnimation(View view, int endLeft, int endTop, int endRight, int endBottom, boolean flag) {
        this.view = view;
        this.startLeft = view.getLeft();
        this.startTop = view.getTop();
        this.startRight = view.getRight();
        this.startBottom = view.getBottom();
        this.endLeft = endLeft;
        this.endTop = endTop;
        this.endRight = endRight;
        this.endBottom = endBottom;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Frames before the start or after the end are ignored, so the view keeps the bounds from
        // the last fraction that was applied.
        if (hasStarted() && !hasEnded()) {
            applyFraction(interpolatedTime);
        }
    }

    public void applyFraction(float fraction) {
        // Each edge comes from its start value, its end value and the fraction, truncated to
        // int.
        int left = (int) ((float) (this.endLeft - this.startLeft) * fraction + (float) this.startLeft);
        int top = (int) ((float) (this.endTop - this.startTop) * fraction + (float) this.startTop);
        int right = (int) ((float) (this.endRight - this.startRight) * fraction + (float) this.startRight);
        int bottom = (int) ((float) (this.endBottom - this.startBottom) * fraction + (float) this.startBottom);
        // For example, startLeft 0, endLeft 100 and fraction 0.25 give left 25, while fraction
        // 0.999 gives 99 because the value is truncated.
        View current = this.view;
        current.setLeft(left);
        current.setTop(top);
        current.setRight(right);
        current.setBottom(bottom);
        // Walks down the first-child chain, placing each child relative to its parent.
        do {
            View childAt = null;
            if (current instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) current;
                if (viewGroup.getChildCount() > 0) {
                    childAt = viewGroup.getChildAt(0);
                    // current.getLeft() and getTop() already return the values just set, so each
                    // child gets left and top 0 and the same width and height. For example, bounds
                    // 25,10,125,60 become 0,0,100,50 at every level of the chain.
                    left -= current.getLeft();
                    top -= current.getTop();
                    right -= current.getLeft();
                    bottom -= current.getTop();
                    childAt.setLeft(left);
                    childAt.setTop(top);
                    childAt.setRight(right);
                    childAt.setBottom(bottom);
                }
            }
            // The loop stops at the first view that is not a ViewGroup or has no children.
            current = childAt;
        } while (current != null);
    }
}
