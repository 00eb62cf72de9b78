package app.collections;

import app.markers.IterableMarker;

import java.util.Collection;

/**
 * Abstract, and no Collection member is implemented here, so subclasses supply all of them.
 */
public abstract class ForwardingCollection implements Collection, IterableMarker, j$.util.Collection {
}
