// Stand-in for androidx.tvprovider (not served by any registry here): a TV provider program row kept
// as ContentValues.
package androidx.tvprovider.media.tv

import android.content.ContentValues

abstract class BaseProgram internal constructor(@JvmField internal val values: ContentValues) {

    /** The row id, or -1 when the program has not been stored yet. */
    val id: Long
        get() = values.getAsLong(TvContractCompat.PreviewPrograms._ID) ?: -1L

    val internalProviderId: String?
        get() = values.getAsString(TvContractCompat.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID)

    /** The columns to insert or update; the row id is left out, as the provider assigns it. */
    open fun toContentValues(): ContentValues =
        ContentValues(values).apply { remove(TvContractCompat.PreviewPrograms._ID) }

    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as BaseProgram).values == values

    override fun hashCode(): Int = values.hashCode()

    override fun toString(): String = "${javaClass.simpleName}($values)"
}
