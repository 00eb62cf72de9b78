/*
 * Single that calls the supplier on each subscription and subscribes the observer to the
 * SingleSource it returns, so every subscriber gets its own source.
 */
package app.rx.single;

import java.util.Objects;

public final class SingleDefer extends io.reactivex.rxjava3.core.Single {
    public final io.reactivex.rxjava3.functions.Supplier supplier;

    public SingleDefer(io.reactivex.rxjava3.functions.Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final void subscribeActual(io.reactivex.rxjava3.core.SingleObserver observer) {
        io.reactivex.rxjava3.core.SingleSource source;
        try {
            Object obj = this.supplier.get();
            // A null or throwing supplier is reported to the observer through
            // EmptyDisposable.error, while throwIfFatal rethrows fatal errors.
            Objects.requireNonNull(obj, "The singleSupplier returned a null SingleSource");
            source = (io.reactivex.rxjava3.core.SingleSource) obj;
        } catch (Throwable throwable) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(throwable);
            io.reactivex.rxjava3.internal.disposables.EmptyDisposable.error(throwable, observer);
            return;
        }
        ((io.reactivex.rxjava3.core.Single) source).subscribe(observer);
    }
}
