/*
 * Provider that returns the same fixed authority string for the events store on every call.
 */
package app.events.persistence;

import javax.inject.Provider;

public final class EventsAuthorityProvider implements Provider {
    @Override
    public final Object get() {
        return "com.google.android.datatransport.events";
    }
}
