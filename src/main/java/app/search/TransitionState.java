/*
 * Phases of a show or hide transition, set by SearchTransitionListener.
 */
package app.search;

public enum TransitionState {
    HIDING,
    HIDDEN,
    SHOWING,
    SHOWN;

    private TransitionState() {
    }
}
