/*
 * Base for queue-style disposables that keep their state in the inherited AtomicInteger. Both
 * offer overloads throw UnsupportedOperationException, so items can be pulled but never pushed in
 * through offer.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.operators.QueueDisposable;

public abstract class AtomicQueueBase extends AtomicInteger implements QueueDisposable {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
