/*
 * Shared state for zipping several single sources. The inherited int counts sources still pending,
 * values collects their results by index, and observers holds one ZipInnerObserver per index. The
 * coordinator is done at zero, reached either by the last success or by getAndSet(0) in dispose or
 * disposeAndError.
 */
package app.rx.single;

import java.util.concurrent.atomic.AtomicInteger;

public final class ZipCoordinator extends AtomicInteger implements io.reactivex.rxjava3.disposables.Disposable {
    public final io.reactivex.rxjava3.core.SingleObserver downstream;
    public final io.reactivex.rxjava3.functions.Function zipper;
    public final ZipInnerObserver[] observers;
    public Object[] values;

    public ZipCoordinator(int i, io.reactivex.rxjava3.core.SingleObserver downstream, io.reactivex.rxjava3.functions.Function zipper) {
        super(i);
        this.downstream = downstream;
        this.zipper = zipper;
        ZipInnerObserver[] innerObservers = new ZipInnerObserver[i];
        for (int index = 0; index < i; index++) {
            innerObservers[index] = new ZipInnerObserver(this, index);
        }
        this.observers = innerObservers;
        this.values = new Object[i];
    }

    @Override
    public final void dispose() {
        // getAndSet(0) ensures that only the first of dispose and disposeAndError runs its
        // cleanup.
        if (getAndSet(0) > 0) {
            for (ZipInnerObserver zipInnerObserver : this.observers) {
                io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(zipInnerObserver);
            }
            this.values = null;
        }
    }

    public final void disposeAndError(Throwable error, int i) {
        // An error arriving after the coordinator is done is not sent downstream; it is handed to
        // RxJavaPlugins.onError.
        if (getAndSet(0) <= 0) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
            return;
        }
        ZipInnerObserver[] innerObservers = this.observers;
        int length = innerObservers.length;
        // Disposes every inner observer except index i, whose source has already failed; with
        // three sources and i = 1, for example, it disposes 0 and then 2.
        for (int index = 0; index < i; index++) {
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(innerObservers[index]);
        }
        while (true) {
            i++;
            if (i >= length) {
                this.values = null;
                this.downstream.onError(error);
                return;
            } else {
                io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(innerObservers[i]);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return isDone();
    }

    public final boolean isDone() {
        return get() <= 0;
    }
}
