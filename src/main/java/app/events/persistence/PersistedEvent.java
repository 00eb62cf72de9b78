/*
 * Immutable persisted event combining a database id, its transport context and the event data. The
 * constructor rejects a null context or event, checking the context first, so equals and hashCode
 * can dereference both without further null checks.
 */
package app.events.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent extends PersistedEventBase {
    public final long id;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
        this.id = id;
        if (transportContext != null) {
            this.transportContext = transportContext;
            if (event != null) {
                this.event = event;
                return;
            }
            throw new NullPointerException("Null event");
        }
        throw new NullPointerException("Null transportContext");
    }

    @Override
    public final EventInternal getEvent() {
        return this.event;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final TransportContext getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality is checked against any PersistedEventBase through its getters, so another
        // subclass with equal id, context and event compares equal.
        if (!(obj instanceof PersistedEventBase)) {
            return false;
        }
        PersistedEventBase persistedEventBase = (PersistedEventBase) obj;
        if (this.id != persistedEventBase.getId() || !this.transportContext.equals(persistedEventBase.getTransportContext()) || !this.event.equals(persistedEventBase.getEvent())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        // Same fold-and-multiply scheme as the store config: the id is folded to int, then the
        // context hash and event hash are mixed in with 1000003.
        return ((((((int) (idValue ^ (idValue >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
