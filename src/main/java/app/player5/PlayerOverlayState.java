/*
 * Marker subtype of AlsalorPanState; the screen renderer tests for it to decide whether two panel
 * texts are shown.
 */
package app.player5;

public interface PlayerOverlayState extends AlsalorPanState {
}
