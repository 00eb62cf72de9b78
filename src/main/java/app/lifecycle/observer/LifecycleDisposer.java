package app.lifecycle.observer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;


import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Cancels the cleanup job when the lifecycle is destroyed, and passes create, start and resume on
 * to the DefaultLifecycleObserver defaults. Pause and stop do nothing.
 */
public final class LifecycleDisposer implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;
    public final Job cleanup;

    public LifecycleDisposer(Lifecycle lifecycle, Job cleanup) {
        this.lifecycle = lifecycle;
        this.cleanup = cleanup;
    }

    /**
     * Detaching is explicit; destruction cancels the job but does not remove this observer.
     */
    public final void unregister() {
        this.lifecycle.removeObserver(this);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Cancels without a cause.
        this.cleanup.cancel((CancellationException) null);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // Nothing to do
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // Nothing to do
    }
}
