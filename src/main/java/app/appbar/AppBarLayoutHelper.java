/*
 * Builds a StateListAnimator that animates an AppBarLayout's elevation and installs it on the
 * layout. One state combination animates to zero, plain enabled animates to the given lifted
 * elevation, and any other state jumps to zero at once.
 */
package app.appbar;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarLayoutHelper {
    public static final int[] STATE_LIST_ANIMATOR_ATTRS;

    static {
        STATE_LIST_ANIMATOR_ATTRS = new int[] {
                16843848
        };
    }

    public static void applyElevationStates(AppBarLayout appBarLayout, float liftedElevation) {
        // One duration, read from an integer resource, is shared by both timed animators.
        int animDuration = appBarLayout.getResources().getInteger(2131492867);
        StateListAnimator stateListAnimator = new StateListAnimator();
        String str = "elevation";
        ObjectAnimator animator = ObjectAnimator.ofFloat(appBarLayout, str, new float[]{0f}).setDuration((long)animDuration);
        // StateListAnimator uses the first state set the view matches, so this more specific set
        // must come before the bare enabled set. Its negative entry requires that attribute to be
        // absent.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, 2130970419, -2130970420}, animator);
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(appBarLayout, str, new float[]{liftedElevation}).setDuration((long)animDuration));
        // An empty state set matches anything, so it is the fallback, and duration 0 makes that
        // change immediate.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, str, new float[]{0f}).setDuration(0));
        appBarLayout.setStateListAnimator(stateListAnimator);
    }
}
