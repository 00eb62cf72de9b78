// Stand-in for androidx.tvprovider (not served by any registry here): the columns shared by preview
// and watch-next programs, and the builder that fills them (column names of android.media.tv.TvContract).
package androidx.tvprovider.media.tv

import android.content.ContentValues
import android.net.Uri
import android.os.Build

/**
 * Unlike the library's class, this stub has no getters for the builder's columns; only
 * BaseProgram's id and internal provider id are read back.
 */
abstract class BasePrograms internal constructor(values: ContentValues) : BaseProgram(values) {

    /**
     * Has only some of the library builder's setters.
     */
    @Suppress("UNCHECKED_CAST")
    abstract class Builder<T : Builder<T>> internal constructor() {
        @JvmField
        internal val values = ContentValues()

        fun setType(type: Int): T = put("type", type)

        fun setTitle(title: String?): T = put("title", title)

        fun setEpisodeTitle(episodeTitle: String?): T = put("episode_title", episodeTitle)

        fun setDescription(description: String?): T = put("short_description", description)

        fun setSeasonNumber(seasonDisplayNumber: String, seasonNumber: Int): T =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) put("season_display_number", seasonDisplayNumber)
            else put("season_number", seasonNumber)

        fun setEpisodeNumber(episodeDisplayNumber: String, episodeNumber: Int): T =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) put("episode_display_number", episodeDisplayNumber)
            else put("episode_number", episodeNumber)

        fun setPosterArtUri(posterArtUri: Uri?): T = put("poster_art_uri", posterArtUri?.toString())

        fun setPosterArtAspectRatio(ratio: Int): T = put("poster_art_aspect_ratio", ratio)

        fun setIntentUri(intentUri: Uri?): T = put("intent_uri", intentUri?.toString())

        fun setInternalProviderId(externalId: String?): T = put("internal_provider_id", externalId)

        fun setLastPlaybackPositionMillis(position: Int): T = put("last_playback_position_millis", position)

        fun setDurationMillis(duration: Int): T = put("duration_millis", duration)

        internal fun put(column: String, value: Any?): T {
            when (value) {
                null -> values.putNull(column)
                is Int -> values.put(column, value)
                is Long -> values.put(column, value)
                else -> values.put(column, value.toString())
            }
            return this as T
        }
    }
}
