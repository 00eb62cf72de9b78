/*
 * Adapts a ByteBuffer to io.Source, handing the sink the buffer's remaining bytes in chunks no
 * larger than each requested count until none are left.
 */
package app.image3;

import io.Buffer2;
import io.Source;
import io.Timeout;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferSource implements Source {
    public final ByteBuffer buffer;
    public final int length;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        // The slice runs from the buffer's position to its limit and keeps its own position, so
        // its capacity is the total number of bytes read will serve.
        this.buffer = byteBuffer.slice();
        this.length = this.buffer.capacity();
    }

    @Override // io.Source
    public final long read(Buffer2 sink, long byteCount) {
        if (this.buffer.position() == this.length) {
            // Returns -1 to signal end of data once the slice position reaches its capacity.
            return -1;
        }
        // For example, with length 10, position 4 and byteCount 8, the limit comes to 12 and is
        // clamped to 10, so the sink sees 6 bytes.
        int limit = (int) (((long) this.buffer.position()) + byteCount);
        ((Buffer) this.buffer).limit(limit <= this.length ? limit : this.length);
        return (long) sink.write(this.buffer);
    }

    @Override // io.Source
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override // io.Source
    public final void close() {
    }
}
