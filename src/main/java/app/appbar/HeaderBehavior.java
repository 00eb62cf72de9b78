/*
 * CoordinatorLayout behavior that lays out its child and then keeps a vertical offset on it
 * through a ViewOffsetHelper. Each layout pass runs layoutChild, records the child's new position,
 * reapplies the stored offsetTop, then applies and clears any pendingOffset set before the helper
 * existed. Subclasses change the placement through layoutChild and read the offset through
 * getOffset.
 */
package app.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HeaderBehavior extends CoordinatorLayout.a_2 {
    public ViewOffsetHelper offsetHelper;
    /**
     * Offset asked for before any helper exists. The next layout applies it and resets it to 0, so
     * a request for 0 cannot be queued.
     */
    public int pendingOffset;

    public HeaderBehavior() {
        pendingOffset = 0;
    }

    @Override
    public boolean l(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            ViewOffsetHelper viewOffsetHelper = new ViewOffsetHelper(child);
            this.offsetHelper = viewOffsetHelper;
        }
        ViewOffsetHelper helper = this.offsetHelper;
        View view = helper.view;
        // The fresh layout position must be recorded first, so that applyOffsets measures the
        // shift from where this pass put the child.
        helper.layoutTop = view.getTop();
        helper.layoutLeft = view.getLeft();
        this.offsetHelper.applyOffsets();
        int i = this.pendingOffset;
        if (i != 0) {
            ViewOffsetHelper pendingHelper = this.offsetHelper;
            if (pendingHelper.offsetTop != i) {
                pendingHelper.offsetTop = i;
                pendingHelper.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        return true;
    }

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int getOffset() {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        // Reads 0 until the first layout has created the helper.
        return viewOffsetHelper != null ? viewOffsetHelper.offsetTop : 0;
    }

    public int getCurrentOffset() {
        return getOffset();
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Subclasses override this to place the child themselves.
        parent.q(child, layoutDirection);
    }
}
