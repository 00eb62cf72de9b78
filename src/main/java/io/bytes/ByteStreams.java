package io.bytes;

import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    static {
        new NullOutputStream();
    }

    // Joins the read chunks into one array of the given total length.
    public static byte[] concatChunks(ArrayDeque<byte[]> arrayDeque, int totalLength) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] removeFirst = arrayDeque.removeFirst();
        // When a single chunk already holds exactly totalLength bytes, it is returned as is without copying.
        if (removeFirst.length == totalLength) {
            return removeFirst;
        }
        // Bytes still to fill after the first chunk. For example, totalLength = 300 with a 128-byte first
        // chunk leaves 172 for later chunks.
        int length = totalLength - removeFirst.length;
        byte[] copyOf = Arrays.copyOf(removeFirst, totalLength);
        while (length > 0) {
            byte[] removeFirst2 = arrayDeque.removeFirst();
            int min = Math.min(length, removeFirst2.length);
            // totalLength - length is the write position. The last chunk may be only partly filled, so min
            // limits how much is copied.
            System.arraycopy(removeFirst2, 0, copyOf, totalLength - length, min);
            length -= min;
        }
        return copyOf;
    }

    // Reads the stream in growing chunks, up to the largest allowed array size.
    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        inputStream.getClass();
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is always 128 bytes.
        int min = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int i = 0;
        // 2147483639 is the upper limit on total bytes. The loop ends once that many have been
        // read.
        while (i < 2147483639) {
            int min2 = Math.min(min, 2147483639 - i);
            byte[] bArr = new byte[min2];
            arrayDeque.add(bArr);
            int i2 = 0;
            while (i2 < min2) {
                int read = inputStream.read(bArr, i2, min2 - i2);
                if (read == -1) {
                    // End of stream. At this point i counts every byte read, including those in
                    // the partly filled last chunk.
                    return concatChunks(arrayDeque, i);
                }
                i2 += read;
                i += read;
            }
            long j = min;
            // Chunk sizes quadruple below 4096 and double after that: 128, 512, 2048, 8192, 16384.
            min = Ints.saturatedCast((min < 4096 ? j * 4 : j * 2));
        }
        // Reaching the limit is only an error when one more byte is available. A stream of exactly
        // the limit length still succeeds.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(arrayDeque, 2147483639);
    }
}
