package app.player.control2;

/**
 * Common type of what a player control is given: its content (ControlState), its tracker
 * (ControlTracker) and its event handler (ControlEvents). Callers only pass it around, so it
 * declares no members.
 */
public interface PlayerControl {
}
