/*
 * Immutable value grouping what playback needs for one layout entity: its cache handle, id and
 * type, optional analytics, display texts and image, chapters (empty by default) and an optional
 * program target.
 */
package app.playback.model

import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.player.Chapter

data class LayoutPlaybackContent(
    val layoutCacheHandle: LayoutCacheHandle,
    val entityId: String,
    val entityType: String,
    val analytics: Bag?,
    val title: String?,
    val extraTitle: String?,
    val details: String?,
    val imageId: String?,
    val chapters: List<Chapter> = emptyList(),
    val programTarget: Target?
)
