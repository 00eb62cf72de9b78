/*
 * Relays player ad callbacks to every ads loader holder in loaderRegistry. syncAdPlayback marks
 * ads as skipped in each loader's adPlaybackState and publishes the new state to the loader's
 * event listener. It skips either just the current ad, or the current ad and the rest of its group
 * up to a jingle. Along the way it tells the loader's monitors about mute, pauses and break
 * boundaries. reportClickTracking and notifyAdLoadingChanged forward click-through and buffering
 * events to each loader's monitors.
 */
package ads.playback

import app.dalvitra.AdsLoaderHolder
import app.player4.AdPlaybackCallbacks
import ads.registry.AdListenerRegistry
import com.obnomex.feature.player.domain.ad.AdType
import java.util.concurrent.CopyOnWriteArrayList

class AdPlaybackTracker : AdPlaybackCallbacks {
    /**
     * Registry created with this tracker; its listeners are the holders walked by every callback
     * below.
     */
    val loaderRegistry = AdListenerRegistry<AdsLoaderHolder>(this)
    val listeners = CopyOnWriteArrayList<Any>()
    var pendingAds: List<Any>? = null

    /**
     * Only loaders with skippable ads enabled are touched. A null currentPlayer skips that holder alone.
     */
    override fun syncAdPlayback() {
        loaderRegistry.listeners.forEach { holder ->
            val loader = holder.adsLoader
            if (loader.skippableAdsEnabled) {
                val skipAll = loader.brParams?.skippableAdsSkipAll
                if (skipAll == true) {
                    // The cast throws ClassCastException if the player is not an ExoPlayer.
                    val player = (loader.currentPlayer ?: return@forEach) as androidx.media3.exoplayer.ExoPlayer
                    val groupIndex = player.currentAdGroupIndex
                    val indexInGroup = player.currentAdIndexInAdGroup
                    // A value of -1 for either index means no ad is playing, so nothing is
                    // skipped.
                    if (groupIndex == -1 || indexInGroup == -1) {
                        // ignore
                    } else {
                        val state = loader.pendingAdGroups
                        // In skip-all mode the monitors get onMuteChanged(true) before the loop.
                        // The single-skip path below sends false instead.
                        loader.monitorManager?.let { manager ->
                            manager.ended = true
                            manager.monitors.forEach { it.onMuteChanged(true) }
                        }
                        // Example: if the group holds 4 ads and index 1 is playing, indices 1, 2
                        // and 3 are skipped. If a jingle sits at index 2, only index 1 is skipped.
                        val adCount = loader.adPlaybackState.getAdGroup(groupIndex).count
                        var i = indexInGroup
                        while (i < adCount) {
                            val pendingItem = state
                                .getOrNull(groupIndex)
                                ?.adItems
                                ?.getOrNull(i)
                            // A jingle ends the loop before it is skipped, so it and every later
                            // ad in the group stay playable.
                            if (pendingItem?.adType == AdType.JINGLE) break
                            loader.adPlaybackState =
                                loader.adPlaybackState.withSkippedAd(groupIndex, i)
                            // Ads with no matching pending item are still skipped, just without
                            // any monitor notifications.
                            if (pendingItem != null) {
                                if (pendingItem.isAdBreakStart) {
                                    // For each skipped item, its break start is reported before
                                    // its pause and break end.
                                    loader.monitorManager?.notifyBreakStart(
                                        pendingItem.adType,
                                        pendingItem.containerAdBreakTrackingEvents,
                                        false,
                                    )
                                }
                                pendingItem.dalviTraAdSpotItem?.let { spotItem ->
                                    loader.monitorManager?.monitors?.forEach { it.onAdPaused(spotItem) }
                                }
                                if (pendingItem.isAdBreakEnd) {
                                    loader.monitorManager?.notifyBreakEnd(pendingItem)
                                }
                            }
                            ++i
                        }
                        // The listener receives the state once, after every skip in the group is
                        // applied.
                        loader.eventListener?.onAdPlaybackState(loader.adPlaybackState)
                    }
                } else {
                    val player = (loader.currentPlayer ?: return@forEach) as androidx.media3.exoplayer.ExoPlayer
                    val groupIndex = player.currentAdGroupIndex
                    val indexInGroup = player.currentAdIndexInAdGroup
                    if (groupIndex == -1 || indexInGroup == -1) {
                        // ignore
                    } else {
                        // Only the current ad is skipped, and the new state is published before
                        // the monitors are told.
                        loader.adPlaybackState =
                            loader.adPlaybackState.withSkippedAd(groupIndex, indexInGroup)
                        loader.eventListener?.onAdPlaybackState(loader.adPlaybackState)
                        loader.monitorManager?.let { manager ->
                            manager.ended = true
                            manager.monitors.forEach { it.onMuteChanged(false) }
                        }
                        // A break end is reported only when the skipped ad closes its break.
                        loader.pendingAdGroups
                            .getOrNull(groupIndex)
                            ?.adItems
                            ?.getOrNull(indexInGroup)
                            ?.takeIf { it.isAdBreakEnd }
                            ?.run {
                                loader.monitorManager?.notifyBreakEnd(this)
                            }
                    }
                }
            }
        }
    }

    override fun reportClickTracking() {
        loaderRegistry.listeners.forEach { holder ->
            val item = holder.adsLoader.selectedAd ?: return@forEach
            holder.adsLoader.monitorManager?.let { manager ->
                val uri = item.clickThrough
                // Click-tracking events are filtered first; nothing is sent when the ad has no
                // click-through URI.
                val filtered = item.filterTrackings("clickTracking")
                if (uri != null) {
                    manager.monitors.forEach { it.onEventSent(uri, filtered) }
                }
            }
        }
    }

    override fun notifyAdLoadingChanged(isLoading: Boolean) {
        loaderRegistry.listeners.forEach { holder ->
            holder.adsLoader.monitorManager?.monitors?.forEach { it.onBuffering(isLoading) }
        }
    }
}
