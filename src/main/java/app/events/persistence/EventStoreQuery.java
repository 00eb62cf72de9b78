/*
 * Runs one of two database operations for a fixed transport context against an SQLiteEventStore,
 * chosen by kind. Kind 0 gathers a batch of persisted events, reads their metadata rows from
 * event_metadata in a single query, and rebuilds each event that has metadata. Any other kind
 * checks whether the events table holds at least one row for the context, querying the database
 * that store.a() returns rather than the one passed in.
 */
package app.events.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.config4.TaskDispatcher;

import com.google.android.datatransport.runtime.h_2;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.x_2;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import transport.EventFormat;
import com.google.android.datatransport.Priority;

public final class EventStoreQuery implements ResultMapper {
    public final int kind;
    public final SQLiteEventStore store;
    public final x_2 transportContext;

    public EventStoreQuery(SQLiteEventStore store, x_2 transportContext, int kind) {
        this.kind = kind;
        this.store = store;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(Object input) {
        Cursor cursor;
        SQLiteDatabase db = (SQLiteDatabase) input;
        switch (this.kind) {
            case 0:
                // Loads a batch for the context's priority, fills it up from the other priorities, then attaches metadata.
                DefaultEventStoreConfig defaultEventStoreConfig = (DefaultEventStoreConfig) this.store.d;
                ArrayList events = this.store.n(db, this.transportContext, defaultEventStoreConfig.loadBatchSize);
                Priority[] values = Priority.values();
                for (Priority priority : values) {
                    // The value equal to transportContext.c() is skipped because the first call
                    // above already used the unmodified context.
                    if (priority != this.transportContext.c()) {
                        // Room left is recomputed each pass, so later priorities get only what
                        // earlier ones left, and the loop stops at zero. Example: batch size 200
                        // with 150 events gathered asks the next priority for at most 50.
                        int max = defaultEventStoreConfig.loadBatchSize - events.size();
                        if (max <= 0) {
                            break;
                        }
                        events.addAll(this.store.n(db, this.transportContext.d(priority), max));
                    }
                }
                HashMap hashMap = new HashMap();
                // Ids are joined by commas with no trailing comma; events with ids 4, 7 and 9 give
                // event_id IN (4,7,9).
                StringBuilder sb = new StringBuilder("event_id IN (");
                for (int index = 0; index < events.size(); index++) {
                    sb.append(((PersistedEventBase) events.get(index)).getId());
                    if (index < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                String[] columns = {"event_id", "name", "value"};
                String selection = sb.toString();
                Cursor query = db != null
                        ? SQLiteInstrumentation.query(db, "event_metadata", columns, selection, null, null, null, null)
                        : db.query("event_metadata", columns, selection, null, null, null, null);
                // After this call hashMap is read as event id to a set of MetadataEntry, as the
                // loop below expects.
                SQLiteEventStore.B(query, new TaskDispatcher(hashMap, 7));
                // The list iterator replaces entries in place, so event order is kept and events
                // without metadata stay as they were.
                ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    PersistedEventBase persistedEventBase = (PersistedEventBase) listIterator.next();
                    if (hashMap.containsKey(Long.valueOf(persistedEventBase.getId()))) {
                        h_2 builder = persistedEventBase.getEvent().i();
                        for (MetadataEntry metadataEntry : (Set<MetadataEntry>) hashMap.get(Long.valueOf(persistedEventBase.getId()))) {
                            builder.a(metadataEntry.name, metadataEntry.value);
                        }
                        // The replacement keeps the id and transport context and takes the event
                        // built from builder after every name and value was passed to it.
                        listIterator.set(new PersistedEvent(persistedEventBase.getId(), persistedEventBase.getTransportContext(), builder.c()));
                    }
                }
                return events;
            default:
                EventFormat eventFormat = SQLiteEventStore.f;
                this.store.getClass();
                // When g returns null the result is false and no events query runs.
                Long findContextId = SQLiteEventStore.g(db, this.transportContext);
                if (findContextId != null) {
                    SQLiteDatabase database = this.store.a();
                    String[] strArr = {findContextId.toString()};
                    if (database != null) {
                        cursor = SQLiteInstrumentation.rawQuery(database, "SELECT 1 FROM events WHERE context_id = ? LIMIT 1", strArr);
                    } else {
                        cursor = database.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", strArr);
                    }
                    // LIMIT 1 keeps the check to at most one row, and finally closes the cursor
                    // whether moveToNext returns or throws.
                    try {
                        return Boolean.valueOf(cursor.moveToNext());
                    } finally {
                        cursor.close();
                    }
                } else {
                    return Boolean.FALSE;
                }
        }
    }
}
