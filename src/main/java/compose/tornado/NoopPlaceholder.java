/*
 * Exposes one shared instance of an empty BlockMarker through INSTANCE.
 */
package compose.tornado;

import app.tornado.block.BlockMarker;

public final class NoopPlaceholder implements BlockMarker {
    public static final NoopPlaceholder INSTANCE = new NoopPlaceholder();
}
