/*
 * Subclasses TransitionSet with no added members, so it behaves exactly like TransitionSet.
 */
package home2;

import android.transition.TransitionSet;

public final class HomeTransitionSet extends TransitionSet {}
