package rx.internal;

import java.util.concurrent.atomic.AtomicInteger;

import fuseable.Queue2;

/**
 * Queue whose state lives in the inherited int. It never accepts offers.
 */
public abstract class AtomicQueueBase extends AtomicInteger implements Queue2 {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
