/*
 * Runnable that starts one of the helper's show animations and attaches the matching
 * SearchTransitionListener: kind 0 for the set from d(true), and kind 2 for the set from h(true).
 */
package app.search;

import Kp.l_2;

import android.animation.AnimatorSet;
import android.view.View;

public final class SearchBarShowRunnable implements Runnable {
    public final int kind;
    public final l_2 helper;

    public SearchBarShowRunnable(l_2 helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void run() {
        l_2 helper;
        AnimatorSet animatorSet;
        switch(this.kind) {
            case 0:
                helper = this.helper;
                animatorSet = helper.d(true);
                animatorSet.addListener(new SearchTransitionListener(helper, 0));
                animatorSet.start();
                break;
            default:
                helper = this.helper;
                View layout = helper.c;
                // Before h(true) runs, the layout is shifted down by its own height, so a
                // 400-pixel layout starts at translationY 400; a layout not yet measured has
                // height 0 and is not shifted.
                float height = (float)layout.getHeight();
                layout.setTranslationY(height);
                animatorSet = helper.h(true);
                animatorSet.addListener(new SearchTransitionListener(helper, 2));
                animatorSet.start();
        }

    }
}
