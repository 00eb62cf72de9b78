/*
 * Marker type for event stores that can be closed, adding nothing to Closeable.
 */
package app.events.persistence;

import java.io.Closeable;

public interface CloseableEventStore extends Closeable {
}
