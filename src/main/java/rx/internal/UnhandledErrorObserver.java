package rx.internal;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Event2;

import app.util3.ComposeSupportKt;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * A completable observer with no error callback. Completion just marks it disposed.
 */
public final class UnhandledErrorObserver extends AtomicReference<Event2> implements CompletableObserver, Event2 {
    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onSubscribe(Event2 event2) {
        DisposableHelper.setOnce(this, event2);
    }

    @Override
    public final void onError(Throwable th) {
        lazySet(DisposableHelper.DISPOSED);
        // Errors are wrapped so the global handler can tell that no error handler was supplied.
        ComposeSupportKt.reportUnhandledError(new OnErrorNotImplementedException(th));
    }
}
