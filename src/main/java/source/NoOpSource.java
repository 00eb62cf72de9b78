/*
 * Stateless ModalMarker with no members; reuse INSTANCE instead of constructing copies.
 */
package source;

import app.focus.ModalMarker;

public final class NoOpSource implements ModalMarker {
    /** Shared instance. */
    public static final NoOpSource INSTANCE = new NoOpSource();

}
