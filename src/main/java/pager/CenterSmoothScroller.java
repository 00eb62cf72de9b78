/*
 * Smooth scroller that brings the target view to rest centred in the scroll box.
 */
package pager;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSmoothScroller extends LinearSmoothScroller {
    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Subtracts the view's centre from the box's centre: a view at 100..200 (centre 150) in a
        // box at 0..1000 (centre 500) gives 350. Integer division rounds odd sizes down.
        int viewCenter = ((viewEnd - viewStart) / 2) + viewStart;
        return (((boxEnd - boxStart) / 2) + boxStart) - viewCenter;
    }

    public CenterSmoothScroller(Context context) {
        super(context);
    }
}
