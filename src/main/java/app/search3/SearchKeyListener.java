/*
 * Handles select-type key presses after first giving a SearchKeyHandler the chance to take them.
 * On a key-down of D-pad center, Enter, numpad Enter or button select, it cancels the fragment's
 * pending job and lets the container's children take focus. It then turns on the soft keyboard for
 * the edit text.
 */
package app.search3;

import kotlinx.coroutines.Job;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.SearchEditText;

import com.obnomex.feature.search.presentation.tv.SearchFragment;

public final class SearchKeyListener implements View.OnKeyListener {
    public final SearchKeyHandler delegate;
    public final SearchFragment fragment;
    public final SearchFragment.Views searchState;
    public final SearchEditText searchEditText;

    public SearchKeyListener(SearchKeyHandler searchKeyHandler, SearchFragment searchFragment, SearchFragment.Views views, SearchEditText editText) {
        this.delegate = searchKeyHandler;
        this.fragment = searchFragment;
        this.searchState = views;
        this.searchEditText = editText;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        SearchFragment.Companion companion = SearchFragment.Companion;
        // A true result from the delegate consumes the event and skips all handling here.
        if (this.delegate.onKey(view, keyCode, keyEvent)) {
            return true;
        }
        // Key-up events and all other keys fall through unconsumed, so only the down half of a
        // select press is handled here.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || !(keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_BUTTON_SELECT)) {
            return false;
        }
        SearchFragment searchFragment = this.fragment;
        searchFragment.jobPending = false;
        Job job = searchFragment.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        searchFragment.pendingJob = null;
        this.searchState.container.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        SearchEditText editText = this.searchEditText;
        editText.setShowSoftInputOnFocus(true);
        // The flag is set before the task is posted, so SearchFocusListener keeps soft input on
        // when focus leaves. The task runs later from the edit text's message queue.
        searchFragment.softInputRequested = true;
        editText.post(new SearchEditTextTask(editText, searchFragment, 0));
        return true;
    }
}
