/*
 * Routes observed values by a mode number fixed at construction. Mode 0 shows or hides the
 * fragment's overlay view, and mode 1 passes a SearchState to SearchFragment.handleState. Any
 * other mode stores the value in a Compose MutableState, so the target's type must match the mode.
 */
package app.search3;

import androidx.compose.runtime.MutableState;

import android.view.View;

import androidx.lifecycle.Observer;

import com.obnomex.feature.search.presentation.tv.SearchFragment;

import search2.SearchState;

public final class SearchObserver implements Observer {
    public final int mode;
    public final Object target;

    public SearchObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0:
                SearchFragment searchFragment = (SearchFragment) this.target;
                // Mode 0 expects a Boolean: true makes the overlay VISIBLE (0) and false makes it
                // GONE (8). Nothing happens if the views or the overlay are still null.
                boolean booleanValue = ((Boolean) value).booleanValue();
                SearchFragment.Views views = searchFragment.views;
                if (views != null) {
                    View overlayView = views.overlayView;
                    if (overlayView != null) {
                        overlayView.setVisibility(booleanValue ? 0 : 8);
                    }
                }
                return;
            case 1:
                SearchFragment.handleState((SearchFragment) this.target, (SearchState) value);
                return;
            default:
                ((MutableState) this.target).setValue(value);
                return;
        }
    }
}
