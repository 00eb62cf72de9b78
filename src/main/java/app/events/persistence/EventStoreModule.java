/*
 * Holds one shared instance of a_2, created when this class is first loaded.
 */
package app.events.persistence;

public abstract class EventStoreModule {
    public static final com.google.android.datatransport.runtime.scheduling.persistence.a_2 DEFAULT_STORE_FACTORY = new com.google.android.datatransport.runtime.scheduling.persistence.a_2();
}
