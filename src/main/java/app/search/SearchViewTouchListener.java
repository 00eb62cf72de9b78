/*
 * Touch listener whose kind picks the target: kind 0 calls f() on a SearchView when g() is true,
 * and other kinds track repeated releases on a BasePlayer. Both paths return false, so the event
 * still reaches the view's own handling.
 */
package app.search;

import android.view.MotionEvent;
import android.view.View;

import app.player.BasePlayer;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public SearchViewTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        int ignored;
        long elapsed;
        long lastTouch;
        switch(kind) {
            case 0:
                SearchView searchView = (SearchView)this.target;
                ignored = SearchView.D;
                if (searchView.g()) {
                    searchView.f();
                }
                return false;
            default:
                BasePlayer player = (BasePlayer)this.target;
                int action = event.getAction();
                // 1 is MotionEvent.ACTION_UP.
                if (action == 1) {
                    elapsed = System.currentTimeMillis();
                    lastTouch = player.lastTouchTime;
                    elapsed -= lastTouch;
                    // touchDown stays true during onTouchUp only when the previous release was at
                    // most 300 ms earlier. Example: releases at 1000 and 1200 ms keep it true;
                    // releases 400 ms apart reset it, as does a clock that moved backward.
                    if (elapsed < 0L || elapsed > 300L) {
                        player.touchDown = false;
                    }

                    player.onTouchUp();
                    player.touchDown = true;
                    player.lastTouchTime = System.currentTimeMillis();
                }

                return false;
        }
    }
}
