// Stand-in for androidx.tvprovider (not served by any registry here): the TV provider's content URIs
// and column names, taken from the platform's android.media.tv.TvContract.
package androidx.tvprovider.media.tv

import android.media.tv.TvContract
import android.net.Uri

/**
 * URIs come from the platform's TvContract, whose preview and watch-next parts exist only from API
 * 26, whereas androidx builds these URIs itself and so also works below it.
 */
object TvContractCompat {

    @JvmStatic
    fun buildChannelUri(channelId: Long): Uri = TvContract.buildChannelUri(channelId)

    @JvmStatic
    fun buildPreviewProgramUri(previewProgramId: Long): Uri = TvContract.buildPreviewProgramUri(previewProgramId)

    @JvmStatic
    fun buildPreviewProgramsUriForChannel(channelId: Long): Uri =
        TvContract.buildPreviewProgramsUriForChannel(channelId)

    @JvmStatic
    fun buildWatchNextProgramUri(watchNextProgramId: Long): Uri = TvContract.buildWatchNextProgramUri(watchNextProgramId)

    object Channels {
        @JvmField
        val CONTENT_URI: Uri = TvContract.Channels.CONTENT_URI
        const val _ID = "_id"
        const val COLUMN_BROWSABLE = "browsable"
        const val COLUMN_INTERNAL_PROVIDER_ID = "internal_provider_id"
        const val COLUMN_CONFIGURATION_DISPLAY_ORDER = "configuration_display_order"
        const val TYPE_PREVIEW = "TYPE_PREVIEW"
        const val SERVICE_TYPE_AUDIO_VIDEO = "SERVICE_TYPE_AUDIO_VIDEO"
    }

    object PreviewPrograms {
        @JvmField
        val CONTENT_URI: Uri = TvContract.PreviewPrograms.CONTENT_URI
        const val _ID = "_id"
        const val COLUMN_CHANNEL_ID = "channel_id"
        const val COLUMN_INTERNAL_PROVIDER_ID = "internal_provider_id"
        const val COLUMN_WEIGHT = "weight"
    }

    object WatchNextPrograms {
        @JvmField
        val CONTENT_URI: Uri = TvContract.WatchNextPrograms.CONTENT_URI
        const val _ID = "_id"
        const val COLUMN_INTERNAL_PROVIDER_ID = "internal_provider_id"
    }

    object PreviewProgramColumns {
        const val TYPE_MOVIE = 0
        const val TYPE_TV_SERIES = 1
        const val TYPE_TV_EPISODE = 3
    }
}
