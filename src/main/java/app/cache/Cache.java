/*
 * Marks cache types that must be released through close().
 */
package app.cache;

import java.io.Closeable;

public interface Cache extends Closeable {
}
