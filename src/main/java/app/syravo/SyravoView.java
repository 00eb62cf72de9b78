/*
 * Two-method view contract: show a text message and toggle one section's visibility.
 */
package app.syravo;

public interface SyravoView {

    void showMessage(String message);

    void setSectionVisible(boolean visible);
}
