/*
 * Runnable whose kind picks a focus, keyboard or visibility action on a SearchView. Kind 0 focuses
 * the edit text j and shows the soft keyboard, kind 1 clears that focus and hides the keyboard,
 * kind 2 calls k(), and other kinds call i(). When z is set and a WindowInsetsControllerCompat is
 * available, the keyboard is shown or hidden through the IME inset type and the method returns;
 * otherwise InputMethodManager is used.
 */
package app.search;


import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.context.ContextServices;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int kind;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int kind) {
        this.kind = kind;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        InputMethodManager manager;
        WindowInsetsControllerCompat controller;
        View editText;
        SearchView view;
        switch(this.kind) {
            case 0:
                view = this.searchView;
                editText = view.j;
                if (editText.requestFocus()) {
                    // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, sent only when the focus request
                    // succeeds.
                    editText.sendAccessibilityEvent(8);
                }

                if (view.z) {
                    controller = ViewCompat.getWindowInsetsController(editText);
                    if (controller != null) {
                        controller.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }

                manager = (InputMethodManager)ContextServices.getService(editText.getContext(), InputMethodManager.class);
                // 1 is InputMethodManager.SHOW_IMPLICIT.
                manager.showSoftInput(editText, 1);
                return;
            case 1:
                view = this.searchView;
                editText = view.j;
                editText.clearFocus();
                // After j loses focus, focus is handed to t when t is non-null.
                View focusTarget = view.t;
                if (focusTarget != null) {
                    focusTarget.requestFocus();
                }

                if (view.z) {
                    controller = ViewCompat.getWindowInsetsController(editText);
                    if (controller != null) {
                        controller.hide(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }

                manager = (InputMethodManager)ContextServices.getService(editText.getContext(), InputMethodManager.class);
                // This branch checks for a null manager and, when it finds one, leaves the
                // keyboard as it is.
                if (manager != null) {
                    manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    return;
                }
                break;
            case 2:
                this.searchView.k();
                break;
            default:
                this.searchView.i();
        }

    }
}
