/*
 * Declares a second marker subtype of BlockLayout, also adding no members.
 */
package app.callback2;

public interface CallbackMarkerB extends BlockLayout {}
