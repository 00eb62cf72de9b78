/*
 * Scrolls a RecyclerView to item 0 when that item is off screen or sits partly above the top edge.
 */
package app.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared RecyclerView helpers.
 */
public abstract class RecyclerUtils {

    /**
     * Returns false for a null view, no adapter or no items, and true only when
     * scrollToPosition(0) was called.
     */
    public static final boolean scrollToTopIfNotVisible(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) return false;

        int itemCount = adapter.getItemCount();
        if (itemCount <= 0) return false;

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // findViewByPosition gives null when item 0 has no laid-out view; a missing layout manager
        // is handled the same way.
        View firstVisibleView = (lm != null) ? lm.findViewByPosition(0) : null;
        if (firstVisibleView == null || firstVisibleView.getTop() < 0) {
            recyclerView.scrollToPosition(0);
            return true; // scroll to the first item requested
        }
        return false; // first item already fully at the top
    }
}
