/*
 * Keeps a write path running after I/O errors. The first failure from the wrapped sink sets
 * hasErrors and is passed to onException. From then on, write drops its bytes, while flush and
 * close still try the wrapped sink and report each new failure.
 */
package app.cache;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import kotlin.jvm.functions.Function1;

import java.io.IOException;

/**
 * Forwards to another sink and reports IOExceptions to a callback instead of throwing them.
 */
public final class FaultTolerantSink extends ForwardingSink {
    public boolean hasErrors;
    public final Function1 onException;

    public FaultTolerantSink(Sink delegate, Function1 onException) {
        super(delegate);
        this.onException = onException;
    }

    @Override
    public final void close() {
        Function1 function1 = this.onException;
        try {
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            function1.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onException.invoke(e);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        boolean failed = this.hasErrors;
        Function1 function1 = this.onException;
        if (failed) {
            // Skipping still consumes byteCount bytes from source. After a failed flush, a
            // 100-byte write leaves the buffer 100 bytes shorter, as if it had been written.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            function1.invoke(e);
        }
    }
}
