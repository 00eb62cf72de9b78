/*
 * Shows an image banner over the player when playback reaches a cue, driven only by position
 * callbacks. While no cue is held, each tick reads a loading range from the app launch config,
 * shifts it by the current position and launches a background load of a cue. While a cue is held,
 * ticks wait for its offset, then load the image into the logo view, hide the side view, send
 * tracking and start a ten-second job that hides the banner and clears the cue. The fields are
 * shared between the callback and coroutines on the IO and Main dispatchers.
 */
package com.obnomex.feature.dalvitra.domain.lbanner

import app.ads.AdBreakTransformer
import app.ads2.BannerLoadingRange
import sideview.SideViewApplier as AdPlayerView
import android.net.Uri
import banner.BannerImageListener
import banner.BannerTransitionListener
import banner.SideViewAnimator
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.dalvitra.data.config.DalviTraConfigImpl
import com.obnomex.feature.dalvitra.domain.config.DalviTraConfig
import app.dalvitra.tracker.AdTracker as DalviTraTrackerRepository
import com.obnomex.feature.dalvitra.domain.tracker.VastError
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter
import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.utils.coroutines.DispatcherProvider
import app.dispatch.ReplayQueueConsumer as CueRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ads.banner.LBannerAdItem
import lbanner.LBannerDurationListener
import app.player4.MediaPlayer
import app.player4.PlaybackPositionListener
import app.player2.MediaPlayerViewHolder
import app.network2.JsonConverters

class LBannerManagerImpl @Inject constructor(
    val lBannerAdHandlerFactory: LBannerAdHandlerFactory,
    val dalviTraConfig: DalviTraConfig,
    dispatcherProvider: DispatcherProvider,
    val dalviTraTracker: DalviTraTrackerRepository,
    val playerAdTaggingPlan: PlayerAdTaggingPlan
) : AdBreakTransformer, PlaybackPositionListener {

    /**
     * SupervisorJob keeps the scope usable if one child fails, for example when loadCue throws.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Active while a cue load runs, which blocks further loads.
     */
    var loadRangeJob: Job? = null
    /**
     * Active during the ten-second display window, so ticks past the offset return early instead
     * of showing the banner again.
     */
    var bannerJob: Job? = null
    var cueRequest: CueRequest? = null
    /**
     * Pairs the playback offset in milliseconds with its ad item. Null makes the next tick start a
     * load.
     */
    var currentCue: Pair<Long, LBannerAdItem>? = null
    var durationListener: LBannerDurationListener? = null
    var adPlayerView: AdPlayerView? = null
    var queueItem: ReplayQueueItem? = null
    /**
     * When true, every position update is ignored. This class only reads it.
     */
    var played = false
    /**
     * Set to the position when a load starts, and to the cue offset once the image has loaded.
     */
    var lastTimestamp: Long? = null

    override fun onPlaybackPosition(mediaPlayer: MediaPlayer, position: Long) {
        // Position updates are ignored while the player plays an ad, or once played is set.
        if (mediaPlayer.isPlaying || played) return

        // The snapshot is also what the click handler compares against, so a newer cue is not
        // cleared by an old click.
        val cue = currentCue
        if (cue != null) {
            val (offset, lbannerAdItem) = cue
            // A cue at 125000 with the position at 120000 returns here. From 125000 on, the banner
            // is shown.
            if (position < offset) return

            if (bannerJob?.isActive == true) return
            val imageUrl = lbannerAdItem.imageUrl
            // The cue is kept, so every later tick past the offset sends this error report again.
            if (imageUrl == null) {
                dalviTraTracker.sendErrorUrls(lbannerAdItem.errorTrackingUrls, VastError.NON_LINEAR_UNSUPPORTED_RESOURCE)
                return
            }

            val queueItem = queueItem
            if (queueItem != null) {
                val onImageLoaded: () -> Unit = { lastTimestamp = offset }
                val player = queueItem.getPlayer()
                if (player != null) {
                    // The cast throws ClassCastException if the player is not a MediaPlayerImpl.
                    val animator = (player as MediaPlayerImpl).configHolder
                    if (animator != null) {
                        val logoView = (animator.mediaPlayerViews as MediaPlayerViewHolder).logoView
                        val context = animator.context
                        // Each display builds a new ImageLoader. The listener runs onImageLoaded
                        // when the request completes.
                        val imageLoader = ImageLoader.Builder(context).build()
                        val request = ImageRequest.Builder(context)
                            .data(Uri.parse(imageUrl))
                            .target(ImageViewTarget(logoView))
                            .listener(BannerImageListener(onImageLoaded))
                            .build()
                        imageLoader.enqueue(request)

                        // Hide the side view before the logo is animated in
                        val sideViewController = animator.sideViewPresenter
                        val side = animator.side
                        val state = sideViewController.getState(side)
                        if (state == SideViewPresenter.SideViewState.SHOWN ||
                            state == SideViewPresenter.SideViewState.SHOWING
                        ) {
                            sideViewController.setSideVisible(side, false)
                        }
                        animator.applySideViewVisibility(true, BannerTransitionListener(animator, 1))
                    }
                }
            }

            // These tags and impression events are sent even when queueItem is null and no image
            // was loaded.
            playerAdTaggingPlan.trackResume("l-banner")
            dalviTraTracker.sendEvents(lbannerAdItem.filterTrackings("impression"))
            durationListener?.onLBannerDisplayed(offset)
            // Runs on Main because it changes views. After 10000 ms it hides the banner and clears
            // currentCue, so the next tick takes the loading branch.
            bannerJob = scope.launch(Dispatchers.Main) {
                delay(10000L)
                (this@LBannerManagerImpl.queueItem?.getPlayer() as? MediaPlayerImpl)?.configHolder?.let { it.applySideViewVisibility(false, BannerTransitionListener(it, 0)) }
                playerAdTaggingPlan.trackError("l-banner")
                currentCue = null
            }
            val adPlayerView = adPlayerView
            if (adPlayerView != null) {
                // Clearing the cue does not cancel bannerJob, so the hide still runs when the ten
                // seconds end.
                val onLogoClicked: () -> Unit = {
                    if (currentCue == cue) currentCue = null
                }
                ((adPlayerView as SideViewAnimator).mediaPlayerViews as MediaPlayerViewHolder).logoView
                    .setOnClickListener { onLogoClicked() }
            }
        } else {
            // Only one cue load runs at a time.
            if (loadRangeJob?.isActive == true) return
            // The loading range is read as JSON from the app launch config
            val loadingRange = try {
                val map = ((dalviTraConfig as DalviTraConfigImpl).config as ConfigImpl).getAppLaunchValues()
                val value = try {
                    ConfigImpl.getRequiredValue(map, "playerLBannerLoadingRange")
                } catch (e: MissingAppLaunchKeyException) {
                    null
                }
                if (value != null) {
                    JsonConverters.jsonFactory.decodeFromString(BannerLoadingRange.serializer(), value)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            if (loadingRange != null) {
                // The configured bounds are relative to now. For example, start 5000 and end 30000
                // at position 60000 give 65000..90000.
                val range = LongRange(loadingRange.startInMillis + position, loadingRange.endInMillis + position)
                // If loadCue returns null, currentCue stays null and the next tick after this job
                // ends loads again.
                loadRangeJob = scope.launch {
                    lastTimestamp = position
                    currentCue = lBannerAdHandlerFactory.loadCue(range, queueItem)
                }
            }
        }
    }
}
