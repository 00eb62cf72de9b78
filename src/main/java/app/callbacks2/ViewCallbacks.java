/*
 * Callbacks a view forwards for confirm, skip, close, and message or error display.
 */
package app.callbacks2;

public interface ViewCallbacks {
    void onConfirm();

    void onSkip();

    void showMessage2(String message);

    void showError(String message);

    void onClose2();
}
