package sqlite;

/**
 * Builds a SqliteOpenHelper from the given BlockProvider.
 */
public interface SqliteOpenHelperFactory {
   SqliteOpenHelper createHelper(BlockProvider configuration);
}
