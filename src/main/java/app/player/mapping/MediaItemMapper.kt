/*
 * Maps a MediaItem to MediaSessionContent. On-demand entries get a fixed action value of 775 and
 * square album art. Live entries compute their actions from player config and the item's startOver
 * flag, and also carry the live start timestamp.
 */
package app.player.mapping

import app.image5.ImageRequest
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.player.model.MediaSessionContent
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.player.data.config.PlayerConfigImpl

object MediaItemMapper {

    fun toMediaEntry(item: MediaItem): MediaSessionContent {
        return MediaSessionContent(
            availableActions = 775L,
            title = item.title,
            description = item.description,
            subtitle = item.extraTitle,
            albumArtUri = item.image?.let {
                // Prefers the image id for the 1:1 ratio and falls back to the base id when that
                // ratio or the whole map is missing.
                val id = it.idsByRatio?.get("1:1") ?: it.id
                ImageRequest.fromKey(id).apply {
                    width = 256
                    height = 256
                }.newUri()
            }
        )
    }

    fun toLiveEntry(item: MediaItem, playerConfig: PlayerConfig): MediaSessionContent {
        // Needs a PlayerConfigImpl whose config is a ConfigImpl, otherwise the cast throws
        // ClassCastException.
        val config = (playerConfig as PlayerConfigImpl).config

        val canPause = ((config as ConfigImpl).getBooleanOrDefault("playerLivePauseAllowed", true))
        val canRewind = (config.getBooleanOrDefault("playerLiveTimeShiftingAllowed", true))

        // A null startOver counts as not shiftable, so the actions stay at 5.
        val isLiveTimeShiftable = item.media.features.startOver ?: false

        var availableActions = 5L

        // Pause assigns and rewind adds: with both allowed and shiftable the value is 519 + 328 =
        // 847; with rewind only it is 5 + 328 = 333.
        if (canPause && isLiveTimeShiftable) {
            availableActions = 519L
        }

        if (canRewind && isLiveTimeShiftable) {
            availableActions += 328L
        }

        return MediaSessionContent(
            availableActions = availableActions,
            title = item.title,
            description = item.description,
            subtitle = item.extraTitle,
            liveStartTimestamp = item.media.progress.live?.startTimestampInSeconds
        )
    }
}
