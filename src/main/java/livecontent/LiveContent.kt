package livecontent

import app.tag.MediaContent
import com.obnomex.component.layout.domain.core.model.MediaItem
import livecontrol.LiveControlContent

/**
 * The live control's content for the programme now on air (mediaItem), under the channel's
 * entity (content). The programme counts as having EPG data when its end is known.
 */
fun buildLiveContent(content: MediaContent, mediaItem: MediaItem, shouldDisplayOnSetup: Boolean, isDai: Boolean): LiveControlContent {
    val media = mediaItem.media
    val live = media.progress.live
    return LiveControlContent(
        layoutCacheHandle = content.layoutCacheHandle,
        entityType = content.entityType,
        entityId = content.entityId,
        title = mediaItem.title,
        subtitle = mediaItem.extraTitle,
        description = mediaItem.description,
        startTitle = media.progress.startTitle,
        endTitle = media.progress.endTitle,
        startTimestampInSeconds = live?.startTimestampInSeconds,
        endTimestampInSeconds = live?.endTimestampInSeconds,
        hasEpg = live?.endTimestampInSeconds != null,
        startOver = media.features.startOver,
        chromecast = media.features.chromecast,
        analytics = mediaItem.analytics,
        isDai = isDai,
        thirdParties = mediaItem.thirdParties,
        originalLanguage = media.originalLanguage,
        shouldDisplayOnSetup = shouldDisplayOnSetup,
    )
}
