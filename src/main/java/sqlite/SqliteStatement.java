package sqlite;

/**
 * A bindable program that runs either for effect or to return a single int or long.
 */
public interface SqliteStatement extends SqliteProgram {
   int simpleQueryForInt();

   long simpleQueryForLong();

   void execute();
}
