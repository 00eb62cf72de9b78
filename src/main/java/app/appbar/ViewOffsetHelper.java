/*
 * Keeps a view shifted from its last recorded layout position. applyOffsets puts the top offsetTop
 * below layoutTop and returns the left edge to layoutLeft.
 */
package app.appbar;

import androidx.core.view.ViewCompat;

import android.view.View;

public class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offsetTop;
    public final View view;

    public ViewOffsetHelper(View view) {
        super();
        this.view = view;
    }

    public final void applyOffsets() {
        // Example: layoutTop 100, current top 130 and offsetTop 10 shift by -20, leaving the top
        // at 110.
        ViewCompat.offsetTopAndBottom(this.view, this.offsetTop - (this.view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(this.view, 0 - (this.view.getLeft() - this.layoutLeft));
    }
}
