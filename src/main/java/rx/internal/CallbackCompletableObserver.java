/*
 * Completable observer that runs an Action on completion or a Consumer on error, and keeps its
 * upstream in the inherited AtomicReference so that it can be disposed. Callback exceptions are
 * not passed on to the caller: Exceptions.throwIfFatal rethrows fatal ones, and the rest go to
 * RxJavaPlugins.onError.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.CompletableObserver;

import io.reactivex.rxjava3.functions.Action;

import io.reactivex.rxjava3.functions.Consumer;

public final class CallbackCompletableObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
    public final Action onComplete;
    public final Consumer onError;

    /**
     * The error Consumer is the first argument and the completion Action the second.
     */
    public CallbackCompletableObserver(Consumer consumer2, Action action2) {
        this.onError = consumer2;
        this.onComplete = action2;
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onComplete() {
        try {
            this.onComplete.run();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            RxJavaPlugins.onError(th);
        }
        // Marked disposed only after the callback returns, so isDisposed still reads false inside
        // the callback.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onSubscribe(Disposable event2) {
        // setOnce keeps the first upstream; a later one is disposed rather than stored.
        DisposableHelper.setOnce(this, event2);
    }

    @Override
    public final void onError(Throwable th) {
        try {
            this.onError.accept(th);
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            RxJavaPlugins.onError(th2);
        }
        lazySet(DisposableHelper.DISPOSED);
    }
}
