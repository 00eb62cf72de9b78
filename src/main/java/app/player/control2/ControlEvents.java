/*
 * Subtype of PlayerControl that declares no members of its own.
 */
package app.player.control2;

public interface ControlEvents extends PlayerControl {
}
