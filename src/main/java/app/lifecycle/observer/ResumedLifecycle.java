/*
 * Lifecycle that is fixed in RESUMED and keeps no observers. Adding an observer immediately calls
 * its create, start and resume callbacks with the shared ConstantLifecycleOwner. Because nothing
 * is stored, removing an observer does nothing and no later events ever arrive.
 */
package app.lifecycle.observer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class ResumedLifecycle extends Lifecycle {
    @Override
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public final String toString() {
        return "J4.g";
    }

    @Override
    public final void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver is supported, because the three callbacks are called
        // directly instead of dispatching events. Any other observer type throws
        // IllegalArgumentException.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        } else {
            DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) observer;
            ConstantLifecycleOwner owner = OWNER;
            defaultLifecycleObserver.onCreate(owner);
            defaultLifecycleObserver.onStart(owner);
            defaultLifecycleObserver.onResume(owner);
        }
    }

    @Override
    public final void removeObserver(LifecycleObserver observer) {
        // Nothing to do.
    }

    public static final ResumedLifecycle INSTANCE = new ResumedLifecycle();
    /**
     * The owner passed to every observer's callbacks; its getLifecycle returns INSTANCE.
     */
    public static final ConstantLifecycleOwner OWNER = new ConstantLifecycleOwner();
}
