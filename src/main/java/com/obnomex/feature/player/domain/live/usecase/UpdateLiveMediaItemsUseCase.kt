/*
 * Appends newly fetched layout items to a player's media list when the latest live item is about
 * to end. Two gates run first, a throttle and an end-time check. The caller's list comes back
 * unchanged whenever a gate fails or the layout fetch fails.
 */
package com.obnomex.feature.player.domain.live.usecase

import app.core2.Result

import app.player.util.getPlayerBlockContent

import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase

import app.navigation2.NavigationContextProvider as NavigationContextSupplier

import com.obnomex.component.time.api.TimeRepository

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UpdateLiveMediaItemsUseCase @Inject constructor(
    private val timeRepository: TimeRepository,
    private val getLayoutUseCase: GetLayoutUseCase,
    private val navigationContextSupplier: NavigationContextSupplier,
) {

    /**
     * Epoch millis of the last fetch attempt; starting at 0 lets the first call pass the throttle.
     */
    private var lastUpdateTime: Long = 0

    /**
     * Elapsed time is truncated to whole seconds, so 30999 ms counts as 30 and returns early,
     * while 31000 ms passes.
     */
    suspend fun updateLiveMediaItems(route: String, query: String, mediaItems: List<Any?>): List<Any?> {
        // Refresh at most once every 30 seconds
        if (TimeUnit.MILLISECONDS.toSeconds(timeRepository.currentTimeMillis() - lastUpdateTime) <= 30L) return mediaItems

        // Latest live end time in epoch seconds among the MediaItem entries; a list without any
        // live end time returns unchanged.
        val lastEndTimestamp = mediaItems.filterIsInstance<MediaItem>()
            .map { it.media.progress.live?.endTimestampInSeconds }
            .filterNotNull()
            .maxOrNull()
            ?: return mediaItems

        // Only refresh once the latest live ends within 30 seconds
        if (TimeUnit.SECONDS.toMillis(lastEndTimestamp.minus(30L)) >= timeRepository.currentTimeMillis()) return mediaItems

        // The time is stamped before the fetch, so a failed fetch also waits out the throttle. For
        // the check above, an end of 1000 s proceeds only once now passes 970000 ms.
        lastUpdateTime = timeRepository.currentTimeMillis()
        return when (
            val layoutResult = getLayoutUseCase(
                section = navigationContextSupplier.getNavigationContext().section,
                type = route,
                id = query,
                version = 2,
            )
        ) {
            is Result.Success -> {
                // Appends after the existing items without removing duplicates; a layout without a
                // player block adds nothing.
                val liveItems =
                    layoutResult.value.getPlayerBlockContent()?.items ?: emptyList()
                (mediaItems + liveItems).toList()
            }
            is Result.Failure -> mediaItems
        }
    }
}
