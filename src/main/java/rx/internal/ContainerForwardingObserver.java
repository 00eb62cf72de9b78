/*
 * Single observer that stores its upstream Disposable in a container shared with other code and
 * relays success or error to downstream unchanged. Downstream never receives onSubscribe from this
 * class.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.core.SingleObserver;

public final class ContainerForwardingObserver implements SingleObserver {
    public final AtomicReference container;
    public final SingleObserver downstream;

    public ContainerForwardingObserver(AtomicReference<Disposable> atomicReference, SingleObserver singleObserver2) {
        this.container = atomicReference;
        this.downstream = singleObserver2;
    }

    @Override
    public final void onSubscribe(Disposable event2) {
        // replace swaps in the new Disposable without disposing the one it displaces; if the
        // container already holds DISPOSED, the new one is disposed instead.
        DisposableHelper.replace(this.container, event2);
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.downstream.onSuccess(obj);
    }
}
