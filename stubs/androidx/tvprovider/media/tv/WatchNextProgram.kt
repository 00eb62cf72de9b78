// Stand-in for androidx.tvprovider (not served by any registry here): a row of the "watch next" list
// (TvContractCompat.WatchNextPrograms).
package androidx.tvprovider.media.tv

import android.content.ContentValues
import android.database.Cursor

class WatchNextProgram private constructor(values: ContentValues) : BaseProgram(values) {

    companion object {
        @JvmStatic
        fun fromCursor(cursor: Cursor): WatchNextProgram = WatchNextProgram(cursor.toContentValues())
    }
}
