/*
 * Declares database operations: raw and object queries, one of them cancellable, compiled
 * statements, SQL execution with or without bound arguments, updates, transaction control and
 * state checks, all closeable.
 */
package sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {
   void endTransaction();

   Cursor queryRaw(String sql);

   SqliteStatement compileStatement(String sql);

   int updateWithArgs(ContentValues values, Object[] whereArgs);

   boolean isWriteAheadLogging();

   void beginTransaction();

   void yieldIfContended();

   void execSQLWithArgs(Object[] bindArgs);

   void execSQL(String sql);

   void releaseResources();

   boolean inTransaction();

   Cursor query(SqliteQuery query);

   boolean isOpen();

   void setTransactionSuccessful();

   /**
    * Same as query but also takes a CancellationSignal, so a running query can be cancelled.
    */
   Cursor queryWithSignal(SqliteQuery query, CancellationSignal cancellationSignal);
}
