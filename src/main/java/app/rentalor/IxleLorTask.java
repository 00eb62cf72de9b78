/*
 * Runnable that, for mode 0, asks its IxleLorManager to release resources. For any other mode it
 * disposes the manager's view and then each disposable in its subComponents list.
 */
package app.rentalor;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public final class IxleLorTask implements Runnable {
    public final int mode;
    public final IxleLorManager owner;

    public IxleLorTask(IxleLorManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final var mode = this.mode;
        switch (mode) {
            case 0: {
                final var owner = this.owner;
                owner.releaseResources();
                return;
            }
            // The view is disposed only when set. subComponents must be an ArrayList of
            // Disposable, and its items are disposed in list order.
            default: {
                final var owner = this.owner;
                if (owner.view != null) {
                    owner.view.dispose();
                }
                final var subComponents = (ArrayList<Disposable>) owner.subComponents;
                for (var component : subComponents) {
                    component.dispose();
                }
            }
        }
    }
}
