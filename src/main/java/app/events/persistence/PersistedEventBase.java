package app.events.persistence;

import com.google.android.datatransport.runtime.q_2;
import com.google.android.datatransport.runtime.x_2;

/**
 * Read-only view of a stored event: id, transport context and event.
 */
public abstract class PersistedEventBase {
    public PersistedEventBase() {
    }

    public abstract q_2 getEvent();

    public abstract long getId();

    public abstract x_2 getTransportContext();
}
