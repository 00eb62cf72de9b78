package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Event2;

import app.util3.ComposeSupportKt;

import app.common.Preconditions2;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.CompletableObserver;

import io.reactivex.rxjava3.functions.Action;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Holds its own upstream. setOnce rejects any second subscription.
 */
public final class CallbackCompletableObserver extends AtomicReference<Event2> implements CompletableObserver, Event2 {
    public final Action onComplete;
    public final Consumer onError;

    public CallbackCompletableObserver(Consumer consumer2, Action action2) {
        this.onError = consumer2;
        this.onComplete = action2;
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
            // Fatal errors are rethrown. Others are reported globally because no downstream
            // exists.
            Preconditions2.throwIfFatal(th);
            ComposeSupportKt.reportUnhandledError(th);
        }
        // The observer is marked disposed only after the callback returns, whether or not it
        // threw.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onSubscribe(Event2 event2) {
        DisposableHelper.setOnce(this, event2);
    }

    @Override
    public final void onError(Throwable th) {
        try {
            this.onError.accept(th);
        } catch (Throwable th2) {
            Preconditions2.throwIfFatal(th2);
            ComposeSupportKt.reportUnhandledError(th2);
        }
        // As with completion, the disposed mark is set after the error callback.
        lazySet(DisposableHelper.DISPOSED);
    }
}
