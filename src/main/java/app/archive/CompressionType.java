/*
 * Lists the two compression kinds an archive reader can report: no compression or gzip.
 */
package app.archive;

public enum CompressionType {
    None,
    Gzip
}
