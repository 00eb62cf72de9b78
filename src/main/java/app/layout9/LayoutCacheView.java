/*
 * Contract for a view that is attached with a Toothpick scope, header, cache handle and navigation
 * guard, can be cleared, and is told of resume and pause.
 */
package app.layout9;

import android.view.View;

import app.navigation3.NavigationGuard;

import com.obnomex.component.layout.domain.cache.LayoutCacheHandle;

import toothpick.Scope;

public interface LayoutCacheView {
    View getView();

    void attach(
            Scope scope,
            String header,
            LayoutCacheHandle handle,
            NavigationGuard navigation
    );

    void clear();

    void onResume();
    void onPause();
}
