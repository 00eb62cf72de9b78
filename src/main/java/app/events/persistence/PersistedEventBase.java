/*
 * Abstract view of a stored event by id, transport context and event data, which EventStoreQuery
 * reads and PersistedEvent implements.
 */
package app.events.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public abstract class PersistedEventBase {
    public PersistedEventBase() {
    }

    public abstract EventInternal getEvent();

    public abstract long getId();

    public abstract TransportContext getTransportContext();
}
