/*
 * Animator listener whose behaviour kind selects, with flag as a boolean that some kinds read as a
 * direction and others as a cancellation marker. Kind 0 drives an l_2 helper and its
 * rounded-corner layout, and kind 1 shows or hides a View. Kind 2 settles an E_2 scroller when its
 * animator ends. Kind 3 makes a k_2 view visible at start, and again at end unless the run was
 * cancelled.
 */
package app.search;

import Kp.l_2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.E_2;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

public final class SearchAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    /**
     * Starts false unless a constructor sets it; kinds 2 and 3 set it on cancel, kind 2 clears it
     * in onAnimationEnd, and kind 3 clears it in onAnimationStart.
     */
    public boolean flag;

    public SearchAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = false;
    }

    public SearchAnimatorListener(View view, boolean flag) {
        this.kind = 1;
        this.flag = flag;
        this.target = view;
    }

    public SearchAnimatorListener(l_2 helper, boolean flag) {
        this.kind = 0;
        this.target = helper;
        this.flag = flag;
    }

    /**
     * Only kinds 2 and 3 react to cancellation, recording it in flag so that onAnimationEnd can
     * tell a cancelled run from a finished one.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        int kind = this.kind;
        switch(kind) {
            case 2:
                this.flag = true;
                break;
            case 3:
                this.flag = true;
                break;
            default:
                super.onAnimationCancel(animator);
        }

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch(this.kind) {
            case 0:
                l_2 helper = (l_2)this.target;
                int progress = 0;
                // Example: with flag true this passes 1 to l_2.a, while onAnimationStart passed 0,
                // so the helper moves from 0 to 1; with flag false it runs from 1 to 0.
                if (this.flag) {
                    progress = 1;
                }

                l_2.a(helper, (float)progress);
                ClippableRoundedCornerLayout layout = helper.c;
                layout.a = null;
                layout.b = 0.0F;
                layout.invalidate();
                break;
            case 1:
                View view = (View)this.target;
                // With flag false the view becomes INVISIBLE (4) at the end; with flag true it was
                // made VISIBLE at start and stays visible.
                if (!this.flag) {
                    view.setVisibility(4);
                }
                break;
            case 2:
                E_2 scroller = (E_2)this.target;
                boolean canceled = this.flag;
                // flag is read and cleared first so the listener can run again; a cancelled run
                // skips the settling below.
                this.flag = false;
                if (canceled) {
                    return;
                }

                float value = (Float)scroller.K.getAnimatedValue();
                boolean finished;
                // An end value of exactly 0 sets L to 0 and calls d(0); any other value sets L to
                // 2 and redraws D.
                if (value == 0.0F) {
                    finished = true;
                } else {
                    finished = false;
                }

                if (finished) {
                    scroller.L = 0;
                    scroller.d(0);
                } else {
                    scroller.L = 2;
                    scroller.D.invalidate();
                }
                break;
            default:
                View compatView = (androidx.appcompat.widget.k_2)this.target;
                if (!this.flag) {
                    compatView.setVisibility(0);
                }
        }

    }

    @Override
    public void onAnimationStart(Animator animator) {
        int kind = this.kind;
        int progress = 0;
        switch(kind) {
            case 0:
                l_2 helper = (l_2)this.target;
                if (this.flag) {
                    progress = 0;
                } else {
                    progress = 1;
                }

                l_2.a(helper, (float)progress);
                return;
            case 1:
                View view = (View)this.target;
                if (this.flag) {
                    view.setVisibility(0);
                }
                break;
            case 3:
                androidx.appcompat.widget.k_2 compatView = (androidx.appcompat.widget.k_2)this.target;
                compatView.setVisibility(0);
                this.flag = false;
                break;
            default:
                super.onAnimationStart(animator);
        }

    }
}
