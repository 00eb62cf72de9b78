/*
 * Flowable over a single source: each subscriber is wrapped in a new SingleResultObserver, which
 * is then subscribed to the source.
 */
package app.rx.single;

public final class SubscribeOnMaybe extends io.reactivex.rxjava3.core.Flowable {
    public final io.reactivex.rxjava3.core.SingleSource source;

    public SubscribeOnMaybe(io.reactivex.rxjava3.core.SingleSource source) {
        this.source = source;
    }

    @Override
    public final void b(org.reactivestreams.Subscriber subscriber) {
        SingleResultObserver parent = new SingleResultObserver(subscriber);
        ((io.reactivex.rxjava3.core.Single) this.source).subscribe(parent);
    }
}
