/*
 * Function object that reports whether a given SqliteDatabase is currently inside a transaction.
 */
package app.support3

import sqlite.SqliteDatabase

/**
 * Function reference to [SqliteDatabase.inTransaction].
 */
public object InTransactionReference : Function1<SqliteDatabase, Boolean> {
    override fun invoke(database: SqliteDatabase): Boolean {
        return database.inTransaction()
    }
}
