/*
 * Reads an archive, copies it into a page cache in a given mode, and reports its metadata and
 * compression type; callers close it when done.
 */
package app.archive;

import dalvitra.AdMetadata;
import app.cache2.PageCache;

import java.io.Closeable;
import java.util.List;

public interface ArchiveReader extends Closeable {

    List entries();
    long copyTo(PageCache target, ReadWriteMode mode);

    AdMetadata getMetadata();
    CompressionType getCompressionType();
}
