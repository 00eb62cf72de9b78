/*
 * Reports whether the given database has write-ahead logging enabled.
 */
package app.support3

import sqlite.SqliteDatabase

public object WriteAheadLoggingReference {
    fun get(database: SqliteDatabase): Boolean{
        return database.isWriteAheadLogging
    }
}
