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
    public final void write(byte[] bArr, int i, int i2) {
        bArr.getClass();
        // Checks the range i to i + i2 against the array length, even though nothing is copied.
        Preconditions.checkPositionIndexes(i, i2 + i, bArr.length);
    }

    @Override // java.io.OutputStream
    public final void write(int i) {
    }
}
