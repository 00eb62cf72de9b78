/*
 * Click listener whose kind picks the action on a SearchView: kind 0 clears the query text and
 * then calls i(), kind 1 calls k(), and other kinds call o.j() only while the view is neither
 * HIDDEN nor HIDING.
 */
package app.search;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SearchView searchView = this.searchView;
        int ignored = 0;
        switch(kind) {
            case 0:
                searchView.j.setText("");
                searchView.i();
                break;
            case 1:
                ignored = SearchView.D;
                searchView.k();
                break;
            default:
                ignored = SearchView.D;
                TransitionState state = searchView.B;
                // Example: with B at SHOWN or SHOWING, the click reaches o.j(); at HIDING or
                // HIDDEN it does nothing, so repeated clicks during a hide are dropped.
                if (!state.equals(TransitionState.HIDDEN)) {
                    state = searchView.B;
                    if (!state.equals(TransitionState.HIDING)) {
                        searchView.o.j();
                    }
                }
        }

    }
}
