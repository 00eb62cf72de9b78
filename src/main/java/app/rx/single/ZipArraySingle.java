package app.rx.single;

import com.torvetia.app.sdk.O_2;

public final class ZipArraySingle extends us.s_2 {
    public final us.w_2[] sources;
    public final xs.f_2 zipper;

    public ZipArraySingle(us.w_2[] sources, xs.f_2 zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }

    @Override
    public final void k(us.u_2 observer) {
        us.w_2[] sourceArray = this.sources;
        int length = sourceArray.length;
        // A single source is subscribed directly through an A1.b wrapper, with no coordinator.
        if (length == 1) {
            us.w_2 singleSource = sourceArray[0];
            ((us.s_2) singleSource).j(new A1.b(19, observer, new O_2(this, 27)));
            return;
        }
        ZipCoordinator zipCoordinator = new ZipCoordinator(length, observer, this.zipper);
        // The observer can dispose the coordinator before any source is subscribed.
        observer.c(zipCoordinator);
        // Stops subscribing once an earlier source has failed or the observer has disposed.
        for (int i = 0; i < length && !zipCoordinator.isDone(); i++) {
            us.w_2 source = sourceArray[i];
            if (source == null) {
                // Disposes the observers already subscribed and errors downstream. Later sources
                // are never subscribed.
                zipCoordinator.disposeAndError(new NullPointerException("One of the sources is null"), i);
                return;
            }
            ((us.s_2) source).j(zipCoordinator.observers[i]);
        }
    }
}
