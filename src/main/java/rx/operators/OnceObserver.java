/*
 * Per-subscriber handle for PublishSubject whose AtomicBoolean value is the disposed flag; the
 * first dispose sets it and removes the handle from the parent, and later calls do nothing.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceObserver extends AtomicBoolean implements io.reactivex.rxjava3.disposables.Disposable {
    public final PublishSubject parent;
    public final io.reactivex.rxjava3.core.CompletableObserver downstream;

    public OnceObserver(PublishSubject parent, io.reactivex.rxjava3.core.CompletableObserver downstream) {
        super();
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }

    @Override
    public final void dispose() {
        if (compareAndSet(false, true)) {
            this.parent.remove(this);
        }
    }
}
