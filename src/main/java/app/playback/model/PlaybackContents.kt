package app.playback.model

import app.tag.MediaContent

/**
 * The playback content of a queue item's media: its entity, layout handle and media item's
 * analytics, titles, details, image and chapters. No programme target comes with the media.
 */
fun MediaContent.toPlaybackContent(): LayoutPlaybackContent =
    LayoutPlaybackContent(
        layoutCacheHandle = layoutCacheHandle,
        entityId = entityId,
        entityType = entityType,
        analytics = mediaItem.analytics,
        title = mediaItem.title,
        extraTitle = mediaItem.extraTitle,
        details = mediaItem.details,
        imageId = mediaItem.image?.id,
        chapters = mediaItem.media.chapters,
        programTarget = null,
    )
