/*
 * Presents another output stream under the FileOutputStream type, so callers that expect a file
 * stream write through the wrapped stream. Every write form, flush and close is handed straight to
 * the wrapped stream, and getChannel is refused.
 */
package security.crypto;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * {@link FileOutputStream} that hands every write to the wrapped stream.
 */
public final class EncryptedOutputStream extends FileOutputStream {

    public final OutputStream outputStream;

    public EncryptedOutputStream(FileDescriptor fd, OutputStream outputStream) {
        super(fd);
        this.outputStream = outputStream;
    }

    @Override
    public void close() throws IOException {
        // Only the wrapped stream is closed, which also ends whatever it flushes; the superclass
        // close is not called.
        outputStream.close();
    }

    @Override
    public void flush() throws IOException {
        outputStream.flush();
    }

    @Override
    public FileChannel getChannel() {
        // A FileChannel would write the descriptor directly and skip the wrapped stream, so it is
        // never handed out.
        throw new UnsupportedOperationException(
                "For encrypted files, please open the relevant "
                        + "FileInput/FileOutputStream.");
    }

    @Override
    public void write(byte[] b) throws IOException {
        outputStream.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        outputStream.write(b, off, len);
    }

    @Override
    public void write(int b) throws IOException {
        outputStream.write(b);
    }
}
