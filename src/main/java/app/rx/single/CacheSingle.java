/*
 * Subscribes to the source at most once and replays its single result to every subscriber, whether
 * it arrived early or late. Subscribers sit in a copy-on-write array swapped by compare-and-set. A
 * terminal signal stores the error or value, swaps in TERMINATED and notifies every listed handle;
 * later subscribers see TERMINATED and receive the stored result directly.
 */
package app.rx.single;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class CacheSingle extends io.reactivex.rxjava3.core.Single implements io.reactivex.rxjava3.core.SingleObserver {
    public Throwable error;
    public final io.reactivex.rxjava3.core.SingleSource source;
    /**
     * Counts subscriptions, and only the one that moves the count from 0 subscribes to the source.
     */
    public final AtomicInteger wip = new AtomicInteger();
    public final AtomicReference<CacheDisposable[]> observers = new AtomicReference<>(EMPTY);
    public Object value;
    public static final CacheDisposable[] EMPTY = new CacheDisposable[0];
    /**
     * EMPTY and TERMINATED are both zero-length but distinct arrays compared by identity, which is
     * how "no subscribers yet" is told apart from "finished".
     */
    public static final CacheDisposable[] TERMINATED = new CacheDisposable[0];

    public CacheSingle(io.reactivex.rxjava3.core.SingleSource source) {
        this.source = source;
    }

    /**
     * The upstream Disposable is ignored, so disposing every subscriber does not stop the source.
     */
    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
    }

    @Override
    public final void subscribeActual(io.reactivex.rxjava3.core.SingleObserver observer) {
        CacheDisposable parent = new CacheDisposable(observer, this);
        // The handle reaches the observer before registration so it can be disposed early. A
        // dispose that lands before the compareAndSet below finds nothing to remove, and the later
        // parent.get() check catches it.
        observer.onSubscribe(parent);
        while (true) {
            AtomicReference<CacheDisposable[]> atomicReference = this.observers;
            CacheDisposable[] current = atomicReference.get();
            if (current == TERMINATED) {
                Throwable throwable = this.error;
                if (throwable != null) {
                    observer.onError(throwable);
                } else {
                    observer.onSuccess(this.value);
                }
                return;
            }
            int length = current.length;
            // Appends the new handle to a copy, so [a, b] becomes [a, b, parent].
            CacheDisposable[] next = new CacheDisposable[length + 1];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = parent;
            // A failed compareAndSet against an unchanged array retries the same copy. Once
            // another thread has swapped the array, the outer loop re-reads it and either rebuilds
            // or replays if it is now TERMINATED.
            do {
                if (atomicReference.compareAndSet(current, next)) {
                    if (parent.get()) {
                        remove(parent);
                    }
                    if (this.wip.getAndIncrement() == 0) {
                        ((io.reactivex.rxjava3.core.Single) this.source).subscribe(this);
                    }
                    return;
                }
            } while (atomicReference.get() == current);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // error is written before the swap to TERMINATED, so a subscriber that reads TERMINATED
        // also sees the error; onSuccess orders value the same way.
        this.error = throwable;
        for (CacheDisposable cacheDisposable : this.observers.getAndSet(TERMINATED)) {
            if (!cacheDisposable.get()) {
                cacheDisposable.downstream.onError(throwable);
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        this.value = result;
        for (CacheDisposable cacheDisposable : this.observers.getAndSet(TERMINATED)) {
            if (!cacheDisposable.get()) {
                cacheDisposable.downstream.onSuccess(result);
            }
        }
    }

    /**
     * Removes one handle by identity. With no match, or with an empty or TERMINATED array, nothing
     * changes, and removing the last handle installs EMPTY. For example, removing b at index 1
     * from [a, b, c] copies a and then c, giving [a, c].
     */
    public final void remove(CacheDisposable cacheDisposable) {
        while (true) {
            AtomicReference<CacheDisposable[]> atomicReference = this.observers;
            CacheDisposable[] current = atomicReference.get();
            int length = current.length;
            if (length == 0) {
                return;
            }
            int i = 0;
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                } else if (current[i] == cacheDisposable) {
                    break;
                } else {
                    i++;
                }
            }
            if (i < 0) {
                return;
            }
            CacheDisposable[] next = EMPTY;
            if (length != 1) {
                next = new CacheDisposable[length - 1];
                System.arraycopy(current, 0, next, 0, i);
                System.arraycopy(current, i + 1, next, i, (length - i) - 1);
            }
            do {
                if (atomicReference.compareAndSet(current, next)) {
                    return;
                }
            } while (atomicReference.get() == current);
        }
    }
}
