/*
 * Declares an empty marker interface; implementers gain no methods or state.
 */
package app.tornado.block;

public interface BlockMarker {
}
