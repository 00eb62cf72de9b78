package ui.view2;

/**
 * Callbacks for edits, submission, clearing and focus loss of a restricted input.
 */
public interface RestrictedInputCallbacks {
    void onValueChanged(String str);

    void onValueSubmitted(String str);

    void onClear();

    void onFocusLost();
}
