/*
 * Sizes and places a scrolling child under a header AppBarLayout, which findHeaderView picks from
 * parent.h(child). m gives the child the available height plus the header's getViewHeight. It then
 * takes off the header height, except in the SearchBar variant, which translates the child up
 * instead. layoutChild puts the child below the header's bottom, raises it by an overlap worked
 * out from offset and getOverlap, and stores the gap in offsetChild.
 */
package app.appbar;


import androidx.core.view.WindowInsetsCompat;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class ScrollingViewBehavior extends HeaderBehavior {
    public final Rect childRect;
    /**
     * When it is non-zero, layout raises the child by up to this many pixels.
     */
    public int offset;
    /**
     * Gap between the header's bottom and the child's top before overlap, or 0 with no header.
     */
    public int offsetChild;
    public final Rect tempRect;

    public ScrollingViewBehavior() {
        super();
        this.childRect = new Rect();
        this.tempRect = new Rect();
        this.offsetChild = 0;
    }

    /**
     * Returning null makes m decline and makes layoutChild use parent.q instead.
     */
    public abstract AppBarLayout findHeaderView(ArrayList list);

    public float getOverlap(View headerView) {
        return 1f;
    }

    public int getViewHeight(View scrollingView) {
        return scrollingView.getMeasuredHeight();
    }

    @Override
    public final boolean m(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
        // Only match_parent (-1) and wrap_content (-2) heights are handled here; for any other
        // height m returns false.
        int height = child.getLayoutParams().height;
        if (height != -1 && height != -2) {
            return false;
        }
        View header = findHeaderView(parent.h(child));
        if (header == null) {
            return false;
        }
        int size = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // A size of 0 means unconstrained, so the parent's height is used. Otherwise a header that
        // fits system windows adds back the top and bottom insets.
        if (size > 0) {
            if (header.getFitsSystemWindows()) {
                WindowInsetsCompat lastWindowInsets = parent.getLastWindowInsets();
                if (lastWindowInsets != null) {
                    int top = lastWindowInsets.getSystemWindowInsetTop();
                    size += lastWindowInsets.getSystemWindowInsetBottom() + top;
                }
            }
        } else {
            size = parent.getHeight();
        }
        // Example: size 1000 and a 200 px header give 1200, which becomes 1000 after the header is
        // taken off. The SearchBar variant keeps 1200 and sets translationY to -200.
        int measuredHeight = getViewHeight(header) + size;
        int headerHeight = header.getMeasuredHeight();
        if (this instanceof SearchBar.ScrollingViewBehavior) {
            child.setTranslationY(-headerHeight);
        } else {
            child.setTranslationY(0f);
            measuredHeight -= headerHeight;
        }
        int mode;
        // match_parent measures to exactly that height, and wrap_content to at most that height.
        if (height == -1) {
            mode = View.MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824);
        } else {
            mode = View.MeasureSpec.makeMeasureSpec(measuredHeight, -2147483648);
        }
        parent.r(child, parentWidthMeasureSpec, widthUsed, mode);
        return true;
    }

    @Override
    public final void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        int offsetChild;
        View dependency = findHeaderView(parent.h(child));
        int overlap = 0;
        if (dependency != null) {
            CoordinatorLayout.b layoutParams = (CoordinatorLayout.b) child.getLayoutParams();
            int bottom2 = dependency.getBottom();
            Rect rect = this.childRect;
            // The frame starts at the header's bottom plus the top margin, spans the parent's
            // padded width and is one full parent height tall.
            rect.set(parent.getPaddingLeft() + layoutParams.leftMargin, bottom2 + layoutParams.topMargin, parent.getWidth() - parent.getPaddingRight() - layoutParams.rightMargin, bottom2 + parent.getHeight() - parent.getPaddingBottom() - layoutParams.bottomMargin);
            WindowInsetsCompat lastWindowInsets = parent.getLastWindowInsets();
            if (lastWindowInsets != null) {
                // Horizontal insets are taken off only when the parent fits system windows but the
                // child does not.
                if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                    rect.left = rect.left + lastWindowInsets.getSystemWindowInsetLeft();
                    rect.right = rect.right - lastWindowInsets.getSystemWindowInsetRight();
                }
            }
            int absoluteGravity = layoutParams.c;
            // A gravity of 0 falls back to a fixed default.
            if (absoluteGravity == 0) {
                absoluteGravity = 8388659;
            }
            Rect rect2 = this.tempRect;
            Gravity.apply(absoluteGravity, child.getMeasuredWidth(), child.getMeasuredHeight(), rect, rect2, layoutDirection);
            // Overlap is offset scaled by getOverlap and clamped to [0, offset]. With offset 40
            // and ratio 0.5 the child rises 20 px; with the default ratio of 1 it rises the full
            // 40.
            if (this.offset != 0) {
                float overlapRatio = getOverlap(dependency);
                int offset = this.offset;
                overlap = androidx.core.math.MathUtils.clamp((int) (overlapRatio * offset), 0, offset);
            }
            child.layout(rect2.left, rect2.top - overlap, rect2.right, rect2.bottom - overlap);
            // Measured from the top set by gravity, so the overlap is left out.
            offsetChild = rect2.top - dependency.getBottom();
        } else {
            // With no header, parent.q lays out the child and no gap is recorded.
            parent.q(child, layoutDirection);
            offsetChild = 0;
        }
        this.offsetChild = offsetChild;
    }

    public ScrollingViewBehavior(Context context, AttributeSet set) {
        super(context, set);
        this.childRect = new Rect();
        this.tempRect = new Rect();
        this.offsetChild = 0;
    }
}
