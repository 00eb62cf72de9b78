/*
 * Per-subscriber handle for CacheSingle. The inherited boolean is the disposed flag, and the first
 * dispose removes this handle from the parent's observer array.
 */
package app.rx.single;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheDisposable extends AtomicBoolean implements io.reactivex.rxjava3.disposables.Disposable {
    public final io.reactivex.rxjava3.core.SingleObserver downstream;
    public final CacheSingle parent;

    public CacheDisposable(io.reactivex.rxjava3.core.SingleObserver downstream, CacheSingle cacheSingle) {
        this.downstream = downstream;
        this.parent = cacheSingle;
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }

    @Override
    public final void dispose() {
        // compareAndSet lets only the first of several concurrent dispose calls reach remove.
        if (compareAndSet(false, true)) {
            this.parent.remove(this);
        }
    }
}
