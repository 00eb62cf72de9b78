package app.rx.single;

import java.util.concurrent.TimeUnit;

/**
 * Subscribes source together with a scheduled timeout task, both owned by a Hs.z_2 parent that
 * also receives the fallback.
 */
public final class TimeoutSingle extends us.s_2 {
    public final us.w_2 fallback;
    public final us.w_2 source;
    public final us.r_2 scheduler;
    public final long timeout;
    public final TimeUnit unit;

    public TimeoutSingle(us.w_2 source, long timeout, TimeUnit unit, us.r_2 scheduler, us.w_2 fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    @Override
    public final void k(us.u_2 observer) {
        long delay = this.timeout;
        TimeUnit delayUnit = this.unit;
        us.w_2 fallbackSource = this.fallback;
        Hs.z_2 parent = new Hs.z_2(observer, fallbackSource, delay, delayUnit);
        // The observer receives parent before the timer or the source starts, so it can dispose
        // both from the start.
        observer.c(parent);
        long scheduleDelay = this.timeout;
        TimeUnit scheduleUnit = this.unit;
        // The timer is scheduled and stored in parent before subscribing source, so a source that
        // signals synchronously already finds it held.
        vs.b timeoutTask = this.scheduler.c(parent, scheduleDelay, scheduleUnit);
        ys.b.d(parent.b_4, timeoutTask);
        ((us.s_2) this.source).j(parent);
    }
}
