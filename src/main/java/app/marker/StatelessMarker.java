/*
 * Provides two shared instances of a stateless marker that implements both the content and state
 * marker interfaces.
 */
package app.marker;

import app.calltoaction.ContentMarker;
import app.calltoaction.StateMarker;

/**
 * Stateless Marker — stateless marker 구현.
 */
public final class StatelessMarker implements ContentMarker, StateMarker {
    /**
     * PRIMARY and SECONDARY differ only by identity, because equals is not overridden.
     */
    public static final StatelessMarker PRIMARY = new StatelessMarker();
    public static final StatelessMarker SECONDARY = new StatelessMarker();
}
