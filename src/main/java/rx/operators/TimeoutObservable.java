/*
 * Completable that races source against a scheduled TimeoutTask. Both sides share one
 * AtomicBoolean and one CompositeDisposable, and the observer receives that composite as its
 * Disposable. The task is scheduled through fallback.c with timeout and unit, and TimeoutObserver
 * then subscribes to source.
 */
package rx.operators;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutObservable extends io.reactivex.rxjava3.core.Completable {
    public final io.reactivex.rxjava3.core.CompletableSource source;
    public final long timeout;
    public final TimeUnit unit;
    /**
     * Holds the Scheduler that runs the timeout task; the fallback source is other.
     */
    public final io.reactivex.rxjava3.core.Scheduler fallback;
    /**
     * When null, a timeout ends in a TimeoutException; otherwise TimeoutTask subscribes this
     * source instead.
     */
    public final io.reactivex.rxjava3.core.CompletableSource other;

    public TimeoutObservable(io.reactivex.rxjava3.core.CompletableSource source, long timeout, TimeUnit unit, io.reactivex.rxjava3.core.Scheduler scheduler, io.reactivex.rxjava3.core.CompletableSource other) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.fallback = scheduler;
        this.other = other;
    }

    @Override
    public final void i(io.reactivex.rxjava3.core.CompletableObserver observer) {
        io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        observer.c(disposables);
        AtomicBoolean once = new AtomicBoolean();
        TimeoutTask timeoutTask = new TimeoutTask(this, once, disposables, observer, 0);
        // The timer's Disposable joins the composite before source is subscribed, so clearing the
        // composite also cancels the pending timer.
        disposables.b(this.fallback.c(timeoutTask, this.timeout, this.unit));
        TimeoutObserver timeoutObserver = new TimeoutObserver(disposables, once, observer, 0);
        ((io.reactivex.rxjava3.core.Completable) this.source).subscribe(timeoutObserver);
    }
}
