/*
 * Lists the two access modes, Read and Write, that callers pass to ArchiveReader.copyTo.
 */
package app.archive;

public enum ReadWriteMode {
    Read,
    Write
}
