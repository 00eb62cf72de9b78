/*
 * Mutable holder for one boolean flag, which is false until it is set.
 */
package app.ui.state;

public final class EnabledState {
    public boolean enabled;
}
