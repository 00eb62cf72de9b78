/*
 * Declares a dismiss callback and a state-change callback carrying two boolean flags.
 */
package app.job;

public interface ControlCallbacks {
    void onDismiss();

    void onStateChanged(boolean active, boolean secondary);
}
