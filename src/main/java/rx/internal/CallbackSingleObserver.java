/*
 * Single observer that passes the value or error to one of two Consumers and keeps its upstream in
 * the inherited AtomicReference. Unlike the completable variant, it marks itself disposed before
 * running a callback, so isDisposed already reads true inside the callback.
 */
package rx.internal;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.functions.Consumer;

public final class CallbackSingleObserver extends AtomicReference<Disposable> implements SingleObserver, Disposable {
    public final Consumer onError;
    public final Consumer onSuccess;

    /**
     * The success Consumer is the first argument and the error Consumer the second, the reverse of
     * the order in which the fields are declared.
     */
    public CallbackSingleObserver(Consumer consumer2, Consumer consumer22) {
        this.onSuccess = consumer2;
        this.onError = consumer22;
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
    public final void onSubscribe(Disposable event2) {
        DisposableHelper.setOnce(this, event2);
    }

    @Override
    public final void onError(Throwable th) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onError.accept(th);
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            // Reports the source error and the callback's own failure together, whereas a failing
            // success callback reports only its own exception.
            RxJavaPlugins.onError(new CompositeException(th, th2));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onSuccess.accept(obj);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            RxJavaPlugins.onError(th);
        }
    }
}
