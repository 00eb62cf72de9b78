package app.job;

/**
 * Marker interface with no methods; implementing it adds no obligations.
 */
public interface ControlListener {
}
