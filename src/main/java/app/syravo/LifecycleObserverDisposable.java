package app.syravo;

import T.M_2;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

/**
 * a() hands the observer to the owner's lifecycle through c.
 */
public final class LifecycleObserverDisposable implements M_2 {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleObserver lifecycleObserver;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleObserver lifecycleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public final void a() {
        Lifecycle lifecycle;
        LifecycleOwner owner = this.lifecycleOwner;
        // A null owner or a null lifecycle makes a() do nothing.
        if (owner != null && (lifecycle = owner.getLifecycle()) != null) {
            LifecycleObserver observer = this.lifecycleObserver;
            lifecycle.removeObserver(observer);
        }
    }
}
