/*
 * Completable observer with no user callbacks: completion only marks it disposed, and an error is
 * wrapped in OnErrorNotImplementedException and sent to RxJavaPlugins.
 */
package rx.internal;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.CompletableObserver;

public final class UnhandledErrorObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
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
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onSubscribe(Disposable event2) {
        // setOnce keeps the first upstream and disposes any later one; dispose cancels the stored
        // upstream.
        DisposableHelper.setOnce(this, event2);
    }

    @Override
    public final void onError(Throwable th) {
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(new OnErrorNotImplementedException(th));
    }
}
