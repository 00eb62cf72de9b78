package app.events.persistence;

import com.google.android.datatransport.runtime.q_2;
import com.google.android.datatransport.runtime.x_2;

/**
 * Stored event with its row id. Context and event are never null.
 */
public final class PersistedEvent extends PersistedEventBase {
    public final long id;
    public final x_2 transportContext;
    public final q_2 event;

    /**
     * The context is checked first, so when both are null the message names transportContext.
     */
    public PersistedEvent(long id, x_2 transportContext, q_2 event) {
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
    public final q_2 getEvent() {
        return this.event;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final x_2 getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedEventBase)) {
            return false;
        }
        PersistedEventBase persistedEventBase = (PersistedEventBase) obj;
        // Compares through getters against any PersistedEventBase, so instances of other
        // subclasses with the same id, context and event are equal.
        if (this.id != persistedEventBase.getId() || !this.transportContext.equals(persistedEventBase.getTransportContext()) || !this.event.equals(persistedEventBase.getEvent())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        // The id is folded like a long hash. Context and event are mixed in by XOR and a multiply
        // by 1000003.
        return ((((((int) (idValue ^ (idValue >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
