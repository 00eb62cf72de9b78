/*
 * Wraps an optional focus listener and, after forwarding each event, updates SearchFragment state.
 * Gaining focus cancels the fragment's pending job and lets the container's children take focus.
 * Losing focus turns off soft-input-on-focus unless soft input was requested.
 */
package app.search3;

import kotlinx.coroutines.Job;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.SearchEditText;

import com.obnomex.feature.search.presentation.tv.SearchFragment;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final View.OnFocusChangeListener delegate;
    public final SearchFragment fragment;
    public final SearchFragment.Views searchState;
    public final SearchEditText searchEditText;

    public SearchFocusListener(View.OnFocusChangeListener onFocusChangeListener, SearchFragment searchFragment, SearchFragment.Views views, SearchEditText editText) {
        this.delegate = onFocusChangeListener;
        this.fragment = searchFragment;
        this.searchState = views;
        this.searchEditText = editText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        View.OnFocusChangeListener onFocusChangeListener = this.delegate;
        // When present, the delegate always runs before any fragment state below is changed.
        if (onFocusChangeListener != null) {
            SearchFragment.Companion companion = SearchFragment.Companion;
            onFocusChangeListener.onFocusChange(view, hasFocus);
        }
        SearchFragment searchFragment = this.fragment;
        if (hasFocus) {
            // jobPending and pendingJob are reset in the same way by SearchKeyListener.
            searchFragment.jobPending = false;
            Job job = searchFragment.pendingJob;
            if (job != null) {
                job.cancel(null);
            }
            searchFragment.pendingJob = null;
            this.searchState.container.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            return;
        }
        // Only SearchKeyListener sets softInputRequested, on a select key, which keeps the
        // keyboard allowed after focus leaves.
        if (!searchFragment.softInputRequested) {
            this.searchEditText.setShowSoftInputOnFocus(false);
        }
    }
}
