// Stand-in for androidx.tvprovider (not served by any registry here): reads one TV provider row
// from a cursor into ContentValues, keeping each column's own type.
package androidx.tvprovider.media.tv

import android.content.ContentValues
import android.database.Cursor

internal fun Cursor.toContentValues(): ContentValues {
    val values = ContentValues()
    for (index in 0 until columnCount) {
        val column = getColumnName(index)
        when (getType(index)) {
            Cursor.FIELD_TYPE_NULL -> values.putNull(column)
            Cursor.FIELD_TYPE_INTEGER -> values.put(column, getLong(index))
            Cursor.FIELD_TYPE_FLOAT -> values.put(column, getDouble(index))
            Cursor.FIELD_TYPE_BLOB -> values.put(column, getBlob(index))
            else -> values.put(column, getString(index))
        }
    }
    return values
}
