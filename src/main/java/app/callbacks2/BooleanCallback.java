/*
 * Single-method callback that receives a boolean checked state.
 */
package app.callbacks2;

public interface BooleanCallback {
    void onToggled2(boolean checked);
}
