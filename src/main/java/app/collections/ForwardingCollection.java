/*
 * Abstract raw Collection that also carries the Kotlin mapped-collection marker, adding no
 * members.
 */
package app.collections;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;

public abstract class ForwardingCollection implements Collection, KMappedMarker {
}
