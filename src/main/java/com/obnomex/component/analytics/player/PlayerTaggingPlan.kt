package com.obnomex.component.analytics.player

import callbacks.LayoutListener
import callbacks.PlayerError
import com.obnomex.component.layout.domain.core.model.Bag

/**
 * Tagging plan of the player: each event names the entity (type and id) that was playing. The
 * start, progress, load and end tags are the LayoutListener ones.
 */
interface PlayerTaggingPlan : LayoutListener {
    fun onRecoverableError(entityType: String?, entityId: String?, error: PlayerError)

    fun onCardTapped(entityType: String?, entityId: String?, error: PlayerError, isPipMode: Boolean)

    fun onRelease(entityType: String?, entityId: String?, bag: Bag?)
}
