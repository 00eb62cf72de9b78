/*
 * Carries one live media entity for the playback controls: its type and id, display texts,
 * optional start and end times in seconds, and feature flags, exposed as a ControlState.
 */
package livecontrol

import app.player.control2.ControlState
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.domain.core.model.Bag

/**
 * Represents media entity metadata
 */
data
/**
 * As a data class, it compares by all of its properties. Callers may omit analytics,
 * originalLanguage and shouldDisplayOnSetup.
 */
class LiveControlContent(
    val layoutCacheHandle: LayoutCacheHandle,
    val entityType: String,
    val entityId: String,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val startTitle: String?,
    val endTitle: String?,
    val startTimestampInSeconds: Long?,
    val endTimestampInSeconds: Long?,
    val hasEpg: Boolean,
    val startOver: Boolean?,
    val chromecast: Boolean,
    val analytics: Bag? = null,
    val isDai: Boolean,
    val thirdParties: Bag?,
    val originalLanguage:String? = null,
    val shouldDisplayOnSetup:Boolean =true
): ControlState
