package rx.internal;

import java.util.concurrent.CountDownLatch;

import disposables.Event2;

import observers.CompletableObserver2;

import observers.MaybeObserver2;

import observers.SingleObserver2;

/**
 * A latch of one. The first of success, error or completion releases the waiters.
 */
public final class BlockingSingleObserver extends CountDownLatch implements SingleObserver2, CompletableObserver2, MaybeObserver2 {
    public Throwable error;
    public volatile boolean disposed;
    public Event2 upstream;
    public Object value;

    public BlockingSingleObserver() {
        super(1);
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onSubscribe(Event2 event2) {
        this.upstream = event2;
        // If disposal already happened before subscription, the new upstream is disposed at once.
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
