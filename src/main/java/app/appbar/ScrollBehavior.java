/*
 * Drags and flings a CoordinatorLayout child vertically, using HeaderBehavior's offset. k starts a
 * drag on ACTION_DOWN when canDragView allows it, and claims the gesture once a move passes the
 * touch slop. v turns each move into a scrollChild call bounded to [-height, 0]. On ACTION_UP it
 * starts an OverScroller fling and posts a q_2 runnable for it. activePointerId, lastTouchY,
 * isDragging and the VelocityTracker are shared by k and v and reset when the gesture ends.
 */
package app.appbar;

import A1.q_2;


import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ScrollBehavior extends HeaderBehavior {
    /**
     * -1 means that no pointer is tracked.
     */
    public int activePointerId;
    /**
     * Pending fling step; it is removed from the child before a new fling is posted.
     */
    public q_2 flingRunnable;
    public boolean isDragging;
    public int lastTouchY;
    public OverScroller scroller;
    /**
     * Stays -1 until k first reads the scaled slop from ViewConfiguration.
     */
    public int touchSlop;
    public VelocityTracker velocityTracker;

    public ScrollBehavior() {
        activePointerId = -1;
        touchSlop = -1;
    }

    /**
     * Returning false means k never starts a drag; a subclass must override this to allow
     * dragging.
     */
    public boolean canDragView(View view) {
        return false;
    }

    /**
     * Returns the most negative offset, -height, which v uses as the lower drag bound.
     */
    public int getMaxOffset(View child) {
        return -child.getHeight();
    }

    /**
     * Positive height; v negates it to get the fling's lower bound.
     */
    public int getMinOffset(View child) {
        return child.getHeight();
    }

    public void onFlingFinished(CoordinatorLayout parent, View layout) {
    }

    /**
     * Moves the child to offset, clamped to [minOffset, maxOffset], and returns the current offset
     * minus the new one. It does nothing and returns 0 when minOffset is 0 or the current offset
     * lies outside the range. Example: current 0, offset -30 and range [-100, 0] give -30 and
     * return 30.
     */
    public int scrollChild(CoordinatorLayout parent, View child, int offset, int minOffset, int maxOffset) {
        int currentOffset = getOffset();
        int i = 0;
        if (minOffset != 0 && currentOffset >= minOffset && currentOffset <= maxOffset) {
            int constrain = androidx.core.math.MathUtils.clamp(offset, minOffset, maxOffset);
            if (currentOffset != constrain) {
                ViewOffsetHelper offsetHelper = this.offsetHelper;
                if (offsetHelper != null) {
                    if (offsetHelper.offsetTop != constrain) {
                        offsetHelper.offsetTop = constrain;
                        offsetHelper.applyOffsets();
                    }
                } else {
                    // With no helper before the first layout, the value waits in pendingOffset for
                    // the next layout pass.
                    this.pendingOffset = constrain;
                }
                i = currentOffset - constrain;
            }
        }
        return i;
    }

    public final void scrollChildBy(CoordinatorLayout parent, View view, int delta) {
        // delta is passed as the target offset itself, with the full int range as bounds.
        scrollChild(parent, view, delta, -2147483648, 2147483647);
    }

    @Override
    public final boolean k(CoordinatorLayout parent, View child, MotionEvent event) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // During a drag, a move (action 2) is intercepted once the finger has travelled more than
        // touchSlop from lastTouchY.
        if (event.getActionMasked() == 2 && this.isDragging) {
            int activePointerId = this.activePointerId;
            if (activePointerId == -1) {
                return false;
            }
            int pointerIndex = event.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) event.getY(pointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // On ACTION_DOWN, a drag starts only when canDragView allows it and parent.o(child, x, y)
        // returns true.
        if (event.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) event.getX();
            int y = (int) event.getY();
            boolean location = canDragView(child) && parent.o(child, x, y);
            this.isDragging = location;
            if (location) {
                this.lastTouchY = y;
                this.activePointerId = event.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                OverScroller scroller = this.scroller;
                // A touch while a fling is running stops the fling and claims the gesture at once.
                if (scroller != null && !scroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        return false;
    }

    @Override
    public final boolean v(CoordinatorLayout parent, View child, MotionEvent event) {
        boolean z2 = false;
        int actionMasked = event.getActionMasked();
        // Example: lastTouchY 500 and y 480 give delta 20, so the target offset is 20 more
        // negative, bounded to [-height, 0].
        if (actionMasked == 2) {
            int pointerIndex = event.findPointerIndex(this.activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y = (int) event.getY(pointerIndex);
            int delta = this.lastTouchY - y;
            this.lastTouchY = y;
            int minOffset = getMaxOffset(child);
            scrollChild(parent, child, getCurrentOffset() - delta, minOffset, 0);
        } else if (actionMasked == 6) {
            // The remaining pointer takes over when the active one goes up.
            int newPointerIndex;
            if (event.getActionIndex() == 0) {
                newPointerIndex = 1;
            } else {
                newPointerIndex = 0;
            }
            this.activePointerId = event.getPointerId(newPointerIndex);
            // Adding 0.5 before the int cast rounds y to the nearest pixel.
            this.lastTouchY = (int) (event.getY(newPointerIndex) + 0.5F);
        } else if (actionMasked == 1 || actionMasked == 3) {
            // Only ACTION_UP flings; ACTION_CANCEL just ends the drag.
            if (actionMasked == 1) {
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // Velocity is measured in pixels per second.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    int minOffset = -getMinOffset(child);
                    q_2 flingRunnable = this.flingRunnable;
                    // Cancels any earlier fling step so that two never run at once.
                    if (flingRunnable != null) {
                        child.removeCallbacks(flingRunnable);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(child.getContext());
                    }
                    // The fling is vertical only, starts at the current offset and is bounded to
                    // [-height, 0].
                    this.scroller.fling(0, getOffset(), 0, Math.round(yVelocity), 0, 0, minOffset, 0);
                    // If the fling ends at its first step, nothing is posted and onFlingFinished
                    // runs straight away.
                    if (this.scroller.computeScrollOffset()) {
                        q_2 runnable = new q_2(this, parent, child, 2);
                        this.flingRunnable = runnable;
                        child.postOnAnimation(runnable);
                    } else {
                        onFlingFinished(parent, child);
                    }
                    z2 = true;
                }
            }
            this.isDragging = false;
            this.activePointerId = -1;
            // The tracker is released and nulled when the gesture ends, so the check below does
            // not add this event again.
            if (this.velocityTracker != null) {
                this.velocityTracker.recycle();
                this.velocityTracker = null;
            }
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(event);
        }
        // Returns true while dragging or once a fling has started.
        return this.isDragging || z2;
    }

    public ScrollBehavior(Context context, AttributeSet set) {
        super(context, set);
        activePointerId = -1;
        touchSlop = -1;
    }
}
