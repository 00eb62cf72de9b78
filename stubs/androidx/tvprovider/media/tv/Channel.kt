// Stand-in for androidx.tvprovider (not served by any registry here): a channel row of the TV
// provider (TvContractCompat.Channels) kept as ContentValues.
package androidx.tvprovider.media.tv

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class Channel private constructor(private val values: ContentValues) {

    /** The row id, or -1 when the channel has not been stored yet. */
    val id: Long
        get() = values.getAsLong(TvContractCompat.Channels._ID) ?: -1L

    val isBrowsable: Boolean
        get() = values.getAsInteger(TvContractCompat.Channels.COLUMN_BROWSABLE) == 1

    /** Throws NullPointerException when the row has no display order. */
    val configurationDisplayOrder: Int
        get() = values.getAsInteger(TvContractCompat.Channels.COLUMN_CONFIGURATION_DISPLAY_ORDER)!!

    /** The columns to insert or update; the row id and browsable flag are the provider's own. */
    fun toContentValues(): ContentValues = ContentValues(values).apply {
        remove(TvContractCompat.Channels._ID)
        remove(TvContractCompat.Channels.COLUMN_BROWSABLE)
    }

    override fun equals(other: Any?): Boolean = other is Channel && other.values == values

    override fun hashCode(): Int = values.hashCode()

    override fun toString(): String = "Channel($values)"

    class Builder(channel: Channel? = null) {
        private val values = channel?.let { ContentValues(it.values) } ?: ContentValues()

        fun setType(type: String): Builder = apply { values.put("type", type) }

        fun setDisplayName(displayName: String?): Builder = apply { values.put("display_name", displayName) }

        fun setServiceType(serviceType: String): Builder = apply { values.put("service_type", serviceType) }

        fun setAppLinkIntentUri(appLinkIntentUri: Uri?): Builder = apply {
            values.put("app_link_intent_uri", appLinkIntentUri?.toString())
        }

        fun setConfigurationDisplayOrder(order: Int): Builder = apply {
            values.put(TvContractCompat.Channels.COLUMN_CONFIGURATION_DISPLAY_ORDER, order)
        }

        fun build(): Channel = Channel(ContentValues(values))
    }

    companion object {
        @JvmStatic
        fun fromCursor(cursor: Cursor): Channel = Channel(cursor.toContentValues())
    }
}
