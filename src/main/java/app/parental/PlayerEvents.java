/*
 * Player event source type that adds nothing to PlayerKeyHandler.
 */
package app.parental;

import app.fade.PlayerKeyHandler;

public interface PlayerEvents extends PlayerKeyHandler {
}
