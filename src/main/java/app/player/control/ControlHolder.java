package app.player.control;

/**
 * Marks a holder of a player control view, so it can be passed wherever a control is expected.
 */
public interface ControlHolder {
}
