/*
 * Latch-based observer for Single, Maybe and Completable sources. Each terminal signal stores its
 * value or error, if it has one, and counts the latch down from its single count, so a thread
 * waiting on the latch can then read the outcome.
 */
package rx.internal;

import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.CompletableObserver;

import io.reactivex.rxjava3.core.MaybeObserver;

import io.reactivex.rxjava3.core.SingleObserver;

public final class BlockingSingleObserver extends CountDownLatch implements SingleObserver, CompletableObserver, MaybeObserver {
    public Throwable error;
    public volatile boolean disposed;
    public Disposable upstream;
    /**
     * Written before countDown, so a thread returning from await sees it; after onComplete, both
     * value and error stay null.
     */
    public Object value;

    public BlockingSingleObserver() {
        super(1);
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable event2) {
        // If disposed was set before the subscription arrived, the new upstream is disposed at
        // once.
        this.upstream = event2;
        if (this.disposed) {
            event2.dispose();
        }
    }

    @Override
    public final void onError(Throwable th) {
        this.error = th;
        countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.value = obj;
        countDown();
    }
}
