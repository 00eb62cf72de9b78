/*
 * Completable that subscribes source through a kind 0 ObserverDisposable, whose completion handler
 * then subscribes other; if source errors, the error goes to the observer and other is never
 * subscribed.
 */
package rx.operators;

public final class ObservableSubscribe extends io.reactivex.rxjava3.core.Completable {
    public final io.reactivex.rxjava3.core.CompletableSource source;
    public final io.reactivex.rxjava3.core.CompletableSource other;

    public ObservableSubscribe(io.reactivex.rxjava3.core.CompletableSource source, io.reactivex.rxjava3.core.CompletableSource other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public final void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver observer) {
        ObserverDisposable observerDisposable = new ObserverDisposable(0, observer, this.other);
        ((io.reactivex.rxjava3.core.Completable) this.source).subscribe(observerDisposable);
    }
}
