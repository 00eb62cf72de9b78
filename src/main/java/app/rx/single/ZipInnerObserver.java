/*
 * Per-index observer for ZipCoordinator. The inherited reference holds its upstream Disposable,
 * set once, and each signal is forwarded to the coordinator together with this index.
 */
package app.rx.single;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicReference;

public final class ZipInnerObserver extends AtomicReference implements io.reactivex.rxjava3.core.SingleObserver {
    public final ZipCoordinator parent;
    public final int index;

    public ZipInnerObserver(ZipCoordinator zipCoordinator, int index) {
        this.parent = zipCoordinator;
        this.index = index;
    }

    @Override
    public final void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        io.reactivex.rxjava3.internal.disposables.DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onError(Throwable error) {
        this.parent.disposeAndError(error, this.index);
    }

    @Override
    public final void onSuccess(Object value) {
        ZipCoordinator zipCoordinator = this.parent;
        io.reactivex.rxjava3.core.SingleObserver downstream = zipCoordinator.downstream;
        Object[] values = zipCoordinator.values;
        // values is null after dispose or an error, so a late value is dropped.
        if (values != null) {
            values[this.index] = value;
        }
        // The decrement that reaches zero applies the zipper: with two sources the counter goes
        // from 2 to 1 to 0, and only the second success emits. After dispose the count is already
        // 0 and goes negative, so nothing is emitted.
        if (zipCoordinator.decrementAndGet() == 0) {
            Object result;
            try {
                result = zipCoordinator.zipper.apply(values);
                // A null result or a non-fatal zipper error ends in downstream.onError.
                Objects.requireNonNull(result, "The zipper returned a null value");
            } catch (Throwable throwable) {
                io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(throwable);
                zipCoordinator.values = null;
                downstream.onError(throwable);
                return;
            }
            zipCoordinator.values = null;
            downstream.onSuccess(result);
        }
    }
}
