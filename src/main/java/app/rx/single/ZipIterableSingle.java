package app.rx.single;

import com.torvetia.app.sdk.O_2;

import java.util.Arrays;
import java.util.NoSuchElementException;

public final class ZipIterableSingle extends us.s_2 {
    public final Iterable sources;
    public final xs.f_2 zipper;

    public ZipIterableSingle(Iterable<? extends us.w_2> iterable, xs.f_2 zipper) {
        this.sources = iterable;
        this.zipper = zipper;
    }

    @Override
    public final void k(us.u_2 observer) {
        // Starts with room for 8 and grows by a quarter when full: 8, 10, 12, 15, 18.
        us.w_2[] sourceArray = new us.w_2[8];
        int i = 0;
        int count = 0;
        try {
            // A null element, or an exception from the iterator, errors the observer before any
            // source is subscribed.
            for (Object obj : this.sources) {
                us.w_2 source = (us.w_2) obj;
                if (source == null) {
                    ys.c_2.f(new NullPointerException("One of the sources is null"), observer);
                    return;
                }
                if (count == sourceArray.length) {
                    sourceArray = Arrays.copyOf(sourceArray, (count >> 2) + count);
                }
                sourceArray[count] = source;
                count++;
            }
        } catch (Throwable throwable) {
            Xu.f_2.W(throwable);
            ys.c_2.f(throwable, observer);
            return;
        }
        // An empty iterable errors with NoSuchElementException rather than emitting a zipped
        // value.
        if (count == 0) {
            ys.c_2.f(new NoSuchElementException(), observer);
            return;
        }
        // A single source bypasses the coordinator through an A1.b wrapper.
        if (count == 1) {
            us.w_2 singleSource = sourceArray[0];
            ((us.s_2) singleSource).j(new A1.b(19, observer, new O_2(this, 28)));
            return;
        }
        ZipCoordinator zipCoordinator = new ZipCoordinator(count, observer, this.zipper);
        observer.c(zipCoordinator);
        // Stops early once a source has failed or the observer has disposed.
        while (i < count && !zipCoordinator.isDone()) {
            us.w_2 source = sourceArray[i];
            ((us.s_2) source).j(zipCoordinator.observers[i]);
            i++;
        }
    }
}
