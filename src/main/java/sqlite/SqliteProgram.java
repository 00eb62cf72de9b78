package sqlite;

import java.io.Closeable;

/**
 * Binds typed values, including null and byte arrays, to indexed parameters of a compiled program,
 * which can then be closed.
 */
public interface SqliteProgram extends Closeable {
   void bindDouble(int index, double value);

   void bindLong(int index, long value);

   void bindString(int index, String value);

   void bindNull(int index);

   void bindBlob(int index, byte[] value);
}
