/*
 * Base type for event store settings, exposing one shared default configuration.
 */
package app.events.persistence;

public abstract class EventStoreConfig {
    public static final DefaultEventStoreConfig DEFAULT = new DefaultEventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);
}
