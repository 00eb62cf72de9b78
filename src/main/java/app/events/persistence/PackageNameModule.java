/*
 * Exposes one shared instance of the events authority provider.
 */
package app.events.persistence;

public abstract class PackageNameModule {
    public static final EventsAuthorityProvider EVENTS_AUTHORITY_PROVIDER = new EventsAuthorityProvider();
}
