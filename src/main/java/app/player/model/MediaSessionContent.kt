package app.player.model

import android.net.Uri

/**
 * [MediaSessionContent] data class to contain all business data used to build a media session.
 */
data class MediaSessionContent(
    val availableActions: Long,
    val title: String? = null,
    val description: String? = null,
    val subtitle: String? = null,
    val albumArtUri: Uri? = null,
    val liveStartTimestamp: Long? = null
)
