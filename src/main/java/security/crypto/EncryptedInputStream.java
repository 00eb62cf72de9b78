/*
 * Presents another input stream under the FileInputStream type, so callers that expect a file
 * stream read through the wrapped stream. Reads, skip, available, mark, markSupported, reset and
 * close are each handed straight to the wrapped stream. getChannel is refused, because a channel
 * would bypass the wrapped stream. Only mark and reset take the lock.
 */
package security.crypto;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

/**
 * {@link FileInputStream} that hands every read to the wrapped stream.
 */
public final class EncryptedInputStream extends FileInputStream {

    public final InputStream inputStream;

    public final Object lock = new Object();

    public EncryptedInputStream(FileDescriptor fd, InputStream inputStream) {
        super(fd);
        this.inputStream = inputStream;
    }

    @Override
    public int available() throws IOException {
        return inputStream.available();
    }

    @Override
    public void close() throws IOException {
        // Only the wrapped stream is closed; the superclass close is not called here.
        inputStream.close();
    }

    @Override
    public FileChannel getChannel() {
        // A FileChannel would read the descriptor directly and skip the wrapped stream, so it is
        // never handed out.
        throw new UnsupportedOperationException(
                "For encrypted files, please open the relevant "
                        + "FileInput/FileOutputStream.");
    }

    @Override
    public void mark(int readlimit) {
        // mark and reset share one lock, so on this wrapper neither runs while the other is in
        // progress; reads and skip are not locked.
        synchronized (lock) {
            inputStream.mark(readlimit);
        }
    }

    @Override
    public boolean markSupported() {
        return inputStream.markSupported();
    }

    @Override
    public int read() throws IOException {
        return inputStream.read();
    }

    @Override
    public int read(byte[] b) throws IOException {
        return inputStream.read(b);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return inputStream.read(b, off, len);
    }

    @Override
    public void reset() throws IOException {
        synchronized (lock) {
            inputStream.reset();
        }
    }

    @Override
    public long skip(long n) throws IOException {
        return inputStream.skip(n);
    }
}
