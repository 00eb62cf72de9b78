// Stand-in for androidx.tvprovider (not served by any registry here): a row of the "watch next" list
// (TvContractCompat.WatchNextPrograms).
package androidx.tvprovider.media.tv

import android.content.ContentValues
import android.database.Cursor

class WatchNextProgram private constructor(values: ContentValues) : BasePrograms(values) {

    class Builder : BasePrograms.Builder<Builder>() {
        fun setWatchNextType(watchNextType: Int): Builder = put("watch_next_type", watchNextType)

        fun setLastEngagementTimeUtcMillis(lastEngagementTimeUtcMillis: Long): Builder =
            put("last_engagement_time_utc_millis", lastEngagementTimeUtcMillis)

        fun build(): WatchNextProgram = WatchNextProgram(ContentValues(values))
    }

    companion object {
        @JvmStatic
        fun fromCursor(cursor: Cursor): WatchNextProgram = WatchNextProgram(cursor.toContentValues())
    }
}
