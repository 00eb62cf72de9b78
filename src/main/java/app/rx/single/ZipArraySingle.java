/*
 * Waits for every source in the array and emits the zipper applied to their values, using a
 * ZipCoordinator with one inner observer per source.
 */
package app.rx.single;

import com.torvetia.app.sdk.O_2;

public final class ZipArraySingle extends io.reactivex.rxjava3.core.Single {
    public final io.reactivex.rxjava3.core.SingleSource[] sources;
    public final io.reactivex.rxjava3.functions.Function zipper;

    public ZipArraySingle(io.reactivex.rxjava3.core.SingleSource[] sources, io.reactivex.rxjava3.functions.Function zipper) {
        this.sources = sources;
        this.zipper = zipper;
    }

    @Override
    public final void k(io.reactivex.rxjava3.core.SingleObserver observer) {
        io.reactivex.rxjava3.core.SingleSource[] sourceArray = this.sources;
        int length = sourceArray.length;
        // A one-element array skips the coordinator and subscribes its source through A1.b
        // directly.
        if (length == 1) {
            io.reactivex.rxjava3.core.SingleSource singleSource = sourceArray[0];
            ((io.reactivex.rxjava3.core.Single) singleSource).subscribe(new A1.b(19, observer, new O_2(this, 27)));
            return;
        }
        ZipCoordinator zipCoordinator = new ZipCoordinator(length, observer, this.zipper);
        // With an empty array the coordinator starts at zero, so the loop subscribes nothing and
        // no value or error follows.
        observer.c(zipCoordinator);
        for (int i = 0; i < length && !zipCoordinator.isDone(); i++) {
            io.reactivex.rxjava3.core.SingleSource source = sourceArray[i];
            if (source == null) {
                // Sources before index i are already subscribed and are disposed here. The loop
                // also stops once an earlier error or dispose has zeroed the coordinator.
                zipCoordinator.disposeAndError(new NullPointerException("One of the sources is null"), i);
                return;
            }
            ((io.reactivex.rxjava3.core.Single) source).subscribe(zipCoordinator.observers[i]);
        }
    }
}
