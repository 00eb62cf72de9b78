/*
 * Contract pairing an enabled check with a shutdown action.
 */
package lifecycle;

public interface ShutdownGate {
    boolean isEnabled();
    void shutdown();
}
