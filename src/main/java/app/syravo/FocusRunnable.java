/*
 * Wraps a FocusRequester so a focus request can be passed anywhere a Runnable is accepted; each
 * run calls requestFocus() once.
 */
package app.syravo;

import androidx.compose.ui.focus.FocusRequester;

/**
 * Every id runs focusManager.requestFocus(), so id does not change behavior.
 */
public final class FocusRunnable implements Runnable {
    public final int id;
    public final FocusRequester focusManager;

    /**
     * The requester comes first and the id second, the reverse of the field order.
     */
    public FocusRunnable(FocusRequester focusManager, int n) {
        this.id = n;
        this.focusManager = focusManager;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                this.focusManager.requestFocus();
                return;
            }
            default: {
                this.focusManager.requestFocus();
                return;
            }
        }
    }
}
