package rx.operators;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutObservable extends us.a_2 {
    public final us.e_2 source;
    public final long timeout;
    public final TimeUnit unit;
    /**
     * Despite its name, this field holds the scheduler for the timer. The fallback source is
     * other.
     */
    public final us.r_2 fallback;
    public final us.e_2 other;

    public TimeoutObservable(us.e_2 source, long timeout, TimeUnit unit, us.r_2 scheduler, us.e_2 other) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.fallback = scheduler;
        this.other = other;
    }

    /**
     * The composite reaches the observer first, and the timer is scheduled before the source is
     * subscribed, so a source that never signals still times out. The task and the observer share
     * one once flag.
     */
    @Override
    public final void i(us.c_2 observer) {
        vs.a_2 disposables = new vs.a_2();
        observer.c(disposables);
        AtomicBoolean once = new AtomicBoolean();
        TimeoutTask timeoutTask = new TimeoutTask(this, once, disposables, observer, 0);
        disposables.b(this.fallback.c(timeoutTask, this.timeout, this.unit));
        TimeoutObserver timeoutObserver = new TimeoutObserver(disposables, once, observer, 0);
        ((us.a_2) this.source).h(timeoutObserver);
    }
}
