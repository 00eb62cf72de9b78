/*
 * Declares the callbacks a restricted text input reports: edits, submits, clearing and focus loss.
 */
package ui.view2;

public interface RestrictedInputCallbacks {
    void onValueChanged(String value);

    void onValueSubmitted(String value);

    void onClear();

    void onFocusLost();
}
