package app.syravo;

import T.M_2;

import androidx.lifecycle.F_2;
import androidx.lifecycle.H_2;
import androidx.lifecycle.z_2;

/**
 * a() hands the observer to the owner's lifecycle through c.
 */
public final class LifecycleObserverDisposable implements M_2 {
    public final H_2 lifecycleOwner;
    public final F_2 lifecycleObserver;

    public LifecycleObserverDisposable(H_2 lifecycleOwner, F_2 lifecycleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public final void a() {
        z_2 lifecycle;
        H_2 owner = this.lifecycleOwner;
        // A null owner or a null lifecycle makes a() do nothing.
        if (owner != null && (lifecycle = owner.getLifecycle()) != null) {
            F_2 observer = this.lifecycleObserver;
            lifecycle.c(observer);
        }
    }
}
