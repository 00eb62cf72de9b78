package app.syravo;

import androidx.compose.runtime.DisposableEffectResult;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

/**
 * dispose() hands the observer to the owner's lifecycle through c.
 */
public final class LifecycleObserverDisposable implements DisposableEffectResult {
    public final LifecycleOwner lifecycleOwner;
    public final LifecycleObserver lifecycleObserver;

    public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleObserver lifecycleObserver) {
        this.lifecycleOwner = lifecycleOwner;
        this.lifecycleObserver = lifecycleObserver;
    }

    @Override
    public final void dispose() {
        Lifecycle lifecycle;
        LifecycleOwner owner = this.lifecycleOwner;
        // A null owner or a null lifecycle makes dispose() do nothing.
        if (owner != null && (lifecycle = owner.getLifecycle()) != null) {
            lifecycle.removeObserver(this.lifecycleObserver);
        }
    }
}
