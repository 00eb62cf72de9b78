/*
 * Iterable variant of ZipArraySingle. It first copies the sources into an array, reporting a null
 * entry, an iteration error or an empty iterable to the observer, and then zips two or more
 * sources through a ZipCoordinator.
 */
package app.rx.single;

import com.torvetia.app.sdk.O_2;

import java.util.Arrays;
import java.util.NoSuchElementException;

public final class ZipIterableSingle extends io.reactivex.rxjava3.core.Single {
    public final Iterable sources;
    public final io.reactivex.rxjava3.functions.Function zipper;

    public ZipIterableSingle(Iterable<? extends io.reactivex.rxjava3.core.SingleSource> iterable, io.reactivex.rxjava3.functions.Function zipper) {
        this.sources = iterable;
        this.zipper = zipper;
    }

    @Override
    public final void k(io.reactivex.rxjava3.core.SingleObserver observer) {
        io.reactivex.rxjava3.core.SingleSource[] sourceArray = new io.reactivex.rxjava3.core.SingleSource[8];
        int i = 0;
        int count = 0;
        try {
            for (Object obj : this.sources) {
                io.reactivex.rxjava3.core.SingleSource source = (io.reactivex.rxjava3.core.SingleSource) obj;
                if (source == null) {
                    // The null check runs while the sources are being collected, before any
                    // subscription, so there is nothing to dispose.
                    ys.c_2.f(new NullPointerException("One of the sources is null"), observer);
                    return;
                }
                if (count == sourceArray.length) {
                    // The array grows by a quarter when full, from 8 slots to 10, then 12, 15 and
                    // 18.
                    sourceArray = Arrays.copyOf(sourceArray, (count >> 2) + count);
                }
                sourceArray[count] = source;
                count++;
            }
        } catch (Throwable throwable) {
            // Any failure from the iterator itself is passed to Xu.f_2.W and then to ys.c_2.f
            // together with the observer.
            Xu.f_2.W(throwable);
            ys.c_2.f(throwable, observer);
            return;
        }
        if (count == 0) {
            // An empty iterable ends with NoSuchElementException instead of a result.
            ys.c_2.f(new NoSuchElementException(), observer);
            return;
        }
        if (count == 1) {
            io.reactivex.rxjava3.core.SingleSource singleSource = sourceArray[0];
            // A single source skips the coordinator, as in ZipArraySingle.
            singleSource.subscribe(new A1.b(19, observer, new O_2(this, 28)));
            return;
        }
        ZipCoordinator zipCoordinator = new ZipCoordinator(count, observer, this.zipper);
        observer.c(zipCoordinator);
        // The loop stops early once a failed source has zeroed the coordinator.
        while (i < count && !zipCoordinator.isDone()) {
            io.reactivex.rxjava3.core.SingleSource source = sourceArray[i];
            source.subscribe(zipCoordinator.observers[i]);
            i++;
        }
    }
}
