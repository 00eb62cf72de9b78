/*
 * Observer built from four callbacks that keeps its upstream in the inherited AtomicReference,
 * where DISPOSED means terminated or cancelled. Each signal first checks isDisposed, and terminal
 * signals set DISPOSED before running their callback. A failing onNext or onSubscribe callback is
 * routed into the error path, so the callbacks see at most one onComplete or onError.
 */
package rx.internal;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.functions.Action;

import io.reactivex.rxjava3.functions.Consumer;

public final class LambdaSubscriber extends AtomicReference<Disposable> implements Observer, Disposable {
    public final Consumer onNext;
    public final Consumer onError;
    public final Action onComplete;
    public final Consumer onSubscribe;

    /**
     * Argument order is onNext, onError, onComplete, onSubscribe.
     */
    public LambdaSubscriber(Consumer consumer2, Consumer consumer22, Action action2, Consumer consumer23) {
        this.onNext = consumer2;
        this.onError = consumer22;
        this.onComplete = action2;
        this.onSubscribe = consumer23;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onComplete.run();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable event2) {
        if (DisposableHelper.setOnce(this, event2)) {
            try {
                // The Consumer receives this observer, not the raw upstream, so disposing through
                // it also marks this observer disposed.
                this.onSubscribe.accept(this);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                // A failing subscribe callback cancels the upstream, and its exception goes to the
                // error callback.
                event2.dispose();
                onError(th);
            }
        }
    }

    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onNext(Object obj) {
        if (!isDisposed()) {
            try {
                this.onNext.accept(obj);
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                get().dispose();
                onError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onError.accept(th);
                return;
            } catch (Throwable th2) {
                Exceptions.throwIfFatal(th2);
                RxJavaPlugins.onError(new CompositeException(th, th2));
                return;
            }
        }
        // Errors arriving after termination or disposal go to the global RxJavaPlugins handler; a
        // late onComplete, by contrast, is dropped silently.
        RxJavaPlugins.onError(th);
    }
}
