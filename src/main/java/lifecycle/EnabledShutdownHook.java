/*
 * ShutdownGate that always reports enabled and ignores shutdown requests.
 */
package lifecycle;

public final class EnabledShutdownHook implements ShutdownGate {
    @Override
    public final boolean isEnabled() {
        return true;
    }
    @Override
    public final void shutdown() {
    }
}
