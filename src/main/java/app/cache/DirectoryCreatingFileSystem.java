/*
 * Wraps another okio FileSystem and overrides only sink(), which first creates the file's missing
 * parent directories; other calls go to the wrapped system.
 */
package app.cache;

import okio.FileSystem;
import okio.ForwardingFileSystem;
import okio.Path;
import okio.Sink;

public final class DirectoryCreatingFileSystem extends ForwardingFileSystem {
    public DirectoryCreatingFileSystem(FileSystem fileSystem) {
        super(fileSystem);
    }

    @Override
    public final Sink sink(Path file, boolean mustCreate) throws java.io.IOException {
        // Make sure the parent directory exists before opening the sink.
        Path parent = file.parent();
        // A root path has no parent, so nothing is created.
        if (parent != null) {
            createDirectories(parent);
        }
        return super.sink(file, mustCreate);
    }
}
