package sqlite;

/**
 * Supplies SQL text and binds its own arguments onto a given program.
 */
public interface SqliteQuery {
   void bindTo(SqliteProgram program);

   String getSql();
}
