/*
 * Observer wrapper that runs a Consumer when the upstream subscribes and an Action when it is
 * disposed, passing every signal through to downstream. The plain upstream field doubles as the
 * terminal flag. dispose, onComplete and onError each act only if it is not yet DISPOSED, and each
 * sets DISPOSED before acting, so the first of them wins. Later calls are ignored, except that a
 * late onError goes to RxJavaPlugins.
 */
package rx.internal;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.functions.Action;

import io.reactivex.rxjava3.functions.Consumer;

public final class ConsumerActionObserver implements Observer, Disposable {
    public final Observer downstream;
    public final Action onDispose;
    public final Consumer onSubscribe;
    public Disposable upstream;

    public ConsumerActionObserver(Observer observer2, Consumer consumer2, Action action2) {
        this.downstream = observer2;
        this.onSubscribe = consumer2;
        this.onDispose = action2;
    }

    @Override
    public final boolean isDisposed() {
        // Requires onSubscribe to have run first; before that, upstream is null.
        return this.upstream.isDisposed();
    }

    @Override
    public final void dispose() {
        Disposable event2 = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        // Set before the Action runs, so a dispose call made from inside the Action finds DISPOSED
        // and does nothing. If the Action throws, the failure is reported and the upstream is
        // still disposed.
        if (event2 != disposableHelper) {
            this.upstream = disposableHelper;
            try {
                this.onDispose.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
            event2.dispose();
        }
    }

    @Override
    public final void onComplete() {
        Disposable event2 = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (event2 != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onSubscribe(Disposable event2) {
        try {
            // Runs before validate, so the Consumer also sees a Disposable that validate then
            // rejects as a duplicate.
            this.onSubscribe.accept(event2);
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            event2.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            // On Consumer failure, downstream still receives onSubscribe with an empty Disposable,
            // followed by the error.
            io.reactivex.rxjava3.internal.disposables.EmptyDisposable.error(th, this.downstream);
            return;
        }
        if (DisposableHelper.validate(this.upstream, event2)) {
            this.upstream = event2;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object obj) {
        // Forwarded without checking the upstream state.
        this.downstream.onNext(obj);
    }

    @Override
    public final void onError(Throwable th) {
        Disposable event2 = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (event2 != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onError(th);
            return;
        }
        RxJavaPlugins.onError(th);
    }
}
