/*
 * Animator listener that moves helper.a through TransitionState as a show or hide animation runs,
 * with kind choosing the variant. Kinds 0 and 2 end in SHOWN; kind 2 also sets SHOWING at start,
 * while kind 0 only reveals the layout and fades the search bar's center view. Kind 1 and every
 * higher kind set HIDING at start, then hide the layout and set HIDDEN at the end.
 * SearchBarShowRunnable attaches kinds 0 and 2.
 */
package app.search;

import Kp.l_2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.search.SearchBar;

public final class SearchTransitionListener extends AnimatorListenerAdapter {
    public final int kind;
    public final l_2 helper;

    public SearchTransitionListener(l_2 helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        l_2 helper;
        switch(this.kind) {
            case 0:
                helper = this.helper;
                // When helper.a.g() is false, i() is called before the state becomes SHOWN; the
                // hide branches call f() under the same check.
                if (!helper.a.g()) {
                    helper.a.i();
                }

                helper.a.setTransitionState(TransitionState.SHOWN);
                break;
            case 1:
                helper = this.helper;
                // 8 is View.GONE, so the hidden layout also stops taking space in its parent.
                helper.c.setVisibility(8);
                if (!helper.a.g()) {
                    helper.a.f();
                }

                helper.a.setTransitionState(TransitionState.HIDDEN);
                break;
            case 2:
                helper = this.helper;
                if (!helper.a.g()) {
                    helper.a.i();
                }

                helper.a.setTransitionState(TransitionState.SHOWN);
                break;
            default:
                helper = this.helper;
                helper.c.setVisibility(8);
                if (!helper.a.g()) {
                    helper.a.f();
                }

                helper.a.setTransitionState(TransitionState.HIDDEN);
        }

    }

    @Override
    public final void onAnimationStart(Animator animator) {
        l_2 helper;
        switch(this.kind) {
            case 0:
                helper = this.helper;
                helper.c.setVisibility(0);
                SearchBar searchBar = helper.o;
                View centerView = searchBar.getCenterView();
                // A null center view is skipped; otherwise its alpha is set to 0 as the show
                // begins.
                if (centerView != null) {
                    centerView.setAlpha(0.0F);
                }
                break;
            case 1:
                helper = this.helper;
                helper.a.setTransitionState(TransitionState.HIDING);
                break;
            case 2:
                helper = this.helper;
                helper.c.setVisibility(0);
                helper.a.setTransitionState(TransitionState.SHOWING);
                break;
            default:
                helper = this.helper;
                helper.a.setTransitionState(TransitionState.HIDING);
        }

    }
}
