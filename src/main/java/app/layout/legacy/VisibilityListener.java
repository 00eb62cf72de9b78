/*
 * Receives a visibility change as a single boolean, true meaning visible.
 */
package app.layout.legacy;

public interface VisibilityListener {

    void onVisibilityChanged(boolean visible);
}
