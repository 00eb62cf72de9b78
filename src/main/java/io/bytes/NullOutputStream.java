package io.bytes;

import java.io.OutputStream;

import com.google.common.base.Preconditions;

/**
 * Throws away every write, yet still rejects a null array and checks the offset range just as a
 * real stream would.
 */
public final class NullOutputStream extends OutputStream {
    @Override // java.io.OutputStream
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) {
        bArr.getClass();
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int off, int len) {
        bArr.getClass();
        // Checks the range off to off + len against the array length, even though nothing is copied.
        Preconditions.checkPositionIndexes(off, len + off, bArr.length);
    }

    @Override // java.io.OutputStream
    public final void write(int b) {
    }
}
