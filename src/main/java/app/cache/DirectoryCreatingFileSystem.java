package app.cache;

import Av.B_2;
import Av.J_2;
import Av.n_2;
import Av.o_2;

/**
 * A file system wrapper that opens a file for writing only after creating its parent directory.
 */
public final class DirectoryCreatingFileSystem extends o_2 {
    public DirectoryCreatingFileSystem(n_2 fileSystem) {
        super(fileSystem);
    }

    @Override
    public final J_2 l(B_2 file, boolean mustCreate) {
        // Make sure the parent directory exists before opening the sink.
        B_2 parent = file.c();
        // A path with no parent needs nothing created.
        if (parent != null) {
            c(parent);
        }
        return super.l(file, mustCreate);
    }
}
