package app.syravo;

/**
 * Every id runs focusManager.b(), so id does not change behavior.
 */
public final class FocusRunnable implements Runnable {
    public final int id;
    public final androidx.compose.ui.focus.f_2 focusManager;

    public FocusRunnable(androidx.compose.ui.focus.f_2 focusManager, int n) {
        this.id = n;
        this.focusManager = focusManager;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                this.focusManager.b();
                return;
            }
            default: {
                this.focusManager.b();
                return;
            }
        }
    }
}
