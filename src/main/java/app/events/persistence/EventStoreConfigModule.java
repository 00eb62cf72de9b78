/*
 * Exposes one shared provider that hands out the default store configuration.
 */
package app.events.persistence;

public abstract class EventStoreConfigModule {
    public static final EventStoreConfigProvider PROVIDER = new EventStoreConfigProvider();
}
