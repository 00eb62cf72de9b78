package rx.internal;

import fuseable.Queue2;

/**
 * Base queue subscription whose offer always throws. Values are only polled.
 */
public abstract class QueueSubscriptionBase implements Queue2 {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
