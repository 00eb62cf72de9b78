/*
 * Parcelable requests for the player: a layout item found by section, entity type and id, or a
 * local item found by content id.
 */
package com.obnomex.feature.player.domain.mediaplayer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface MediaPlayerItem : Parcelable {

    @Parcelize
    data class LayoutMediaPlayerItem(
        val section: String,
        val entityType: String,
        val entityId: String,
    ) : MediaPlayerItem

    @Parcelize
    data class LocalMediaPlayerItem(val contentId: String, val entityType: String) : MediaPlayerItem
}
