/*
 * CancellationException that skips stack capture by installing an empty trace, which makes it
 * cheap to create.
 */
package flow.animation;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException {

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
