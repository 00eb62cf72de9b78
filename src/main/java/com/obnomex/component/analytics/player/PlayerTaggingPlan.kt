package com.obnomex.component.analytics.player

import callbacks.PlayerError
import com.obnomex.component.layout.domain.core.model.Bag

/**
 * Tagging plan of the player: each event names the entity (type and id) that was playing.
 */
interface PlayerTaggingPlan {
    fun onCarouselLoaded(mediaId: String?, contentId: String?, issue: PlayerError, isPipMode: Boolean)

    fun onCarouselRemoved(entityType: String?, entityId: String?)

    fun onCarouselScrolled(entityType: String?, entityId: String?, analytics: Bag?)

    fun onRecoverableError(entityType: String?, entityId: String?, error: PlayerError)

    fun onCardTapped(entityType: String?, entityId: String?, error: PlayerError, isPipMode: Boolean)

    fun onRelease(entityType: String?, entityId: String?, bag: Bag?)

    fun onCarouselReset(entityType: String?, entityId: String?, analytics: Bag?)

    fun onCarouselSwiped(entityType: String?, entityId: String?, analytics: Bag?, position: Long?)

    fun onCarouselClosed(entityType: String?, entityId: String?, analytics: Bag?)

    fun onCarouselItemTapped(entityType: String?, entityId: String?, analytics: Bag?, position: Long?)

    fun onCarouselViewed(entityType: String?, entityId: String?, analytics: Bag?, position: Long?)

    fun onCarouselPrefetched(entityType: String?, entityId: String?, analytics: Bag?, position: Long?)

    fun onCarouselRefreshed(entityType: String?, entityId: String?, analytics: Bag?, position: Long?)
}
