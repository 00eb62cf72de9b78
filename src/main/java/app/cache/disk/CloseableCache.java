/*
 * Marker interface for a cache that is closed through AutoCloseable; it has no other members.
 */
package app.cache.disk;

public interface CloseableCache extends AutoCloseable {
}
