/*
 * Turns a count query cursor into a CountSnapshot tagged with the context id given at
 * construction.
 */
package app.events.persistence;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import metrics.CountSnapshot;

import transport.EventFormat;

public final class CursorEventMapper implements ResultMapper {
    public final long contextId;

    public CursorEventMapper(long contextId) {
        this.contextId = contextId;
    }

    @Override
    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        EventFormat eventFormat = SQLiteEventStore.f;
        // The query must yield at least one row: the cursor is advanced once and column 0 is read
        // as a long.
        cursor.moveToNext();
        return new CountSnapshot(cursor.getLong(0), this.contextId);
    }
}
