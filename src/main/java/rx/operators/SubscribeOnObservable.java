/*
 * Completable that gives the observer an ExpandableAdapter built from it and source, passes that
 * adapter to the scheduler's b, and stores the returned Disposable in the adapter's serial via
 * ys.b.d.
 */
package rx.operators;

public final class SubscribeOnObservable extends io.reactivex.rxjava3.core.Completable {
    public final io.reactivex.rxjava3.core.CompletableSource source;
    public final io.reactivex.rxjava3.core.Scheduler scheduler;

    public SubscribeOnObservable(io.reactivex.rxjava3.core.CompletableSource source, io.reactivex.rxjava3.core.Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void i(io.reactivex.rxjava3.core.CompletableObserver observer) {
        ExpandableAdapter subscribeOnObserver = new ExpandableAdapter(observer, this.source);
        observer.c(subscribeOnObserver);
        io.reactivex.rxjava3.disposables.Disposable disposable = this.scheduler.b(subscribeOnObserver);
        ys.e_2 serial = (ys.e_2) subscribeOnObserver.serial;
        ys.b.d(serial, disposable);
    }
}
