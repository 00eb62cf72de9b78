/*
 * Empty marker interface with no members.
 */
package component.markers;

public interface Tag { }
