/*
 * Callbacks that a layout screen receives for dismiss, retry, back, error messages and item action
 * clicks.
 */
package app.layout3;

import com.obnomex.component.layout.domain.core.model.Action;
import com.obnomex.component.layout.domain.core.model.Item;

public interface LayoutCallbacks {
    void onDismiss2();

    void onRetry3();

    void onBack();

    void showError3(String message);

    void onItemActionClicked(Item item, Action action);
}
