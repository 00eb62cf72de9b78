/*
 * Applies window insets to the search view's g view. d combines the stored padding with the system
 * window insets, swapping the start and end sides for right-to-left layout, while
 * onApplyWindowInsets passes the insets to SearchView.e. Both return the insets unchanged.
 */
package app.search;


import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import Ep.A_2;
import Ep.v_2;
import Ep.z_2;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements z_2, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsCompat d(View view, WindowInsetsCompat insets, A_2 padding) {
        View target = this.searchView.g;
        boolean isRtl = v_2.j(target);
        int start;
        if (isRtl) {
            start = padding.c;
        } else {
            start = padding.a;
        }

        int end;
        if (isRtl) {
            end = padding.a;
        } else {
            end = padding.c;
        }

        // Example: left-to-right, with padding.a 16, padding.c 8 and insets of left 0 and right
        // 24, this gives left 16 and right 32; right-to-left swaps the sides, giving left 8 and
        // right 40.
        start += insets.getSystemWindowInsetLeft();
        int top = padding.b;
        target.setPadding(start, top, end + insets.getSystemWindowInsetRight(), padding.d);
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SearchView.e(this.searchView, insets);
        return insets;
    }
}
