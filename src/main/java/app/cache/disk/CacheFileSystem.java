/*
 * Forwards every operation to the wrapped okio FileSystem, but creates missing parent directories
 * before opening a sink, so writes into new subfolders succeed.
 */
package app.cache.disk;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class CacheFileSystem extends ForwardingFileSystem {

    public CacheFileSystem(FileSystem delegate) {
        super(delegate);
    }

    @Override
    public final Sink sink(Path file, boolean mustCreate) throws java.io.IOException {
        Path parent = file.parent();
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(file, mustCreate);
    }
}
