package rx.internal;

import io.reactivex.rxjava3.operators.QueueDisposable;

/**
 * Base queue subscription whose offer always throws. Values are only polled.
 */
public abstract class QueueSubscriptionBase implements QueueDisposable {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
