/*
 * Single that subscribes to source while a timer runs, passing the observer, fallback source and
 * timeout settings to an Hs.z_2 placed between the source and the observer.
 */
package app.rx.single;

import java.util.concurrent.TimeUnit;

public final class TimeoutSingle extends io.reactivex.rxjava3.core.Single {
    public final io.reactivex.rxjava3.core.SingleSource fallback;
    public final io.reactivex.rxjava3.core.SingleSource source;
    public final io.reactivex.rxjava3.core.Scheduler scheduler;
    public final long timeout;
    public final TimeUnit unit;

    public TimeoutSingle(io.reactivex.rxjava3.core.SingleSource source, long timeout, TimeUnit unit, io.reactivex.rxjava3.core.Scheduler scheduler, io.reactivex.rxjava3.core.SingleSource fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public final void k(io.reactivex.rxjava3.core.SingleObserver observer) {
        long delay = this.timeout;
        TimeUnit delayUnit = this.unit;
        io.reactivex.rxjava3.core.SingleSource fallbackSource = this.fallback;
        Hs.z_2 parent = new Hs.z_2(observer, fallbackSource, delay, delayUnit);
        // The observer receives parent before the timer or the source starts.
        observer.c(parent);
        long scheduleDelay = this.timeout;
        TimeUnit scheduleUnit = this.unit;
        // The timer is scheduled and attached to parent.b_4 before the source is subscribed, so
        // parent already holds it whenever the source signals.
        io.reactivex.rxjava3.disposables.Disposable timeoutTask = this.scheduler.c(parent, scheduleDelay, scheduleUnit);
        ys.b.d(parent.b_4, timeoutTask);
        ((io.reactivex.rxjava3.core.Single) this.source).subscribe(parent);
    }
}
