package source;

import Sl.k_2;

/**
 * No members of its own; INSTANCE lets callers share one object.
 */
public final class NoOpSource implements k_2 {
    /** Shared instance. */
    public static final NoOpSource INSTANCE = new NoOpSource();

}
