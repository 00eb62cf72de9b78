/*
 * Names a database, toggles write-ahead logging and returns its writable SqliteDatabase.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable {
   void setWriteAheadLoggingEnabled(boolean enabled);

   String getDatabaseName();

   SqliteDatabase getWritableDatabase();
}
