/*
 * Keeps a process-wide initialized flag, false at class load, when the class-named logger is also
 * requested.
 */
package app.logging;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

public abstract class LoggerState {
    public static final AtomicBoolean initialized;

    static {
        Logger.getLogger(LoggerState.class.getName());
        initialized = new AtomicBoolean(false);
    }
}
