/*
 * Sink wrapper that reports IOExceptions from its delegate through a callback instead of throwing
 * them. After the first failed write, later writes discard their bytes. Close and flush still call
 * the delegate and report each of their failures.
 */
package app.cache.disk;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class FaultTolerantSink implements Sink {
    public final Sink delegate;
    public final Function1 onError;
    /**
     * Set by the first failure in write, close or flush, and never cleared.
     */
    public boolean hasErrors;

    public FaultTolerantSink(Sink delegate, Function1 onError) {
        this.delegate = delegate;
        this.onError = onError;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        if (this.hasErrors) {
            // Skipping consumes the bytes just as a successful write would, so the caller's buffer
            // still advances.
            source.skip(byteCount);
        } else {
            try {
                this.delegate.write(source, byteCount);
            } catch (IOException e) {
                this.hasErrors = true;
                this.onError.invoke(e);
            }
        }
    }

    @Override
    public final void close() {
        try {
            this.delegate.close();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            this.delegate.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }
}
