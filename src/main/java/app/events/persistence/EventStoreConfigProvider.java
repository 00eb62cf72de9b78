/*
 * Provider that always returns the one shared EventStoreConfig.DEFAULT instance.
 */
package app.events.persistence;

import javax.inject.Provider;

public final class EventStoreConfigProvider implements Provider {
    @Override
    public final Object get() {
        return EventStoreConfig.DEFAULT;
    }
}
