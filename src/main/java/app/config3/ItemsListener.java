/*
 * Callback contract that is told of a changed list or of a reset.
 */
package app.config3;

import java.util.List;

public interface ItemsListener {
    void onListChanged(List list);

    void onReset();
}
