// Stand-in for androidx.tvprovider (not served by any registry here): a preview program row of a
// channel (TvContractCompat.PreviewPrograms).
package androidx.tvprovider.media.tv

import android.content.ContentValues
import android.database.Cursor

/**
 * fromCursor copies every cursor column, nulls included; androidx copies only the non-null program
 * columns it knows.
 */
class PreviewProgram private constructor(values: ContentValues) : BasePrograms(values) {

    class Builder(program: PreviewProgram? = null) : BasePrograms.Builder<Builder>() {
        init {
            program?.let { values.putAll(it.values) }
        }

        fun setChannelId(channelId: Long): Builder = apply {
            values.put(TvContractCompat.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
        }

        fun setWeight(weight: Int): Builder = apply {
            values.put(TvContractCompat.PreviewPrograms.COLUMN_WEIGHT, weight)
        }

        fun build(): PreviewProgram = PreviewProgram(ContentValues(values))
    }

    companion object {
        @JvmStatic
        fun fromCursor(cursor: Cursor): PreviewProgram = PreviewProgram(cursor.toContentValues())
    }
}
