package rx.operators;

public final class SubscribeOnObservable extends us.a_2 {
    public final us.e_2 source;
    public final us.r_2 scheduler;

    public SubscribeOnObservable(us.e_2 source, us.r_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void i(us.c_2 observer) {
        // The observer receives the adapter before anything is scheduled, so it can be disposed
        // before the scheduled work starts. The scheduler's disposable is then handed to ys.b.d
        // together with the adapter's serial field.
        ExpandableAdapter subscribeOnObserver = new ExpandableAdapter(observer, this.source);
        observer.c(subscribeOnObserver);
        vs.b disposable = this.scheduler.b(subscribeOnObserver);
        ys.e_2 serial = (ys.e_2) subscribeOnObserver.serial;
        ys.b.d(serial, disposable);
    }
}
