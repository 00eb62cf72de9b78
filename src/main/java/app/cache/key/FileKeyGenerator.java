package app.cache.key;

import coil.request.Options;

import java.io.File;

/**
 * The type File key generator.
 */
public final class FileKeyGenerator implements KeyGenerator {

    public final boolean includeModified;


    /**
     * Instantiates a new File key generator.
     *
     * @param includeModified the include modified
     */
    public FileKeyGenerator(boolean includeModified) {
        this.includeModified = includeModified;
    }


    @Override
    public final String key(Object extra, Options reporter) {
        // extra must be a File; any other type throws ClassCastException, and null throws
        // NullPointerException.
        File file = (File) extra;

        if (includeModified) {
            // The modification time changes the key whenever the file changes; lastModified
            // returns 0 for a missing file.
            return file.getPath() + ":" + file.lastModified();
        } else {
            return file.getPath();
        }
    }
}
