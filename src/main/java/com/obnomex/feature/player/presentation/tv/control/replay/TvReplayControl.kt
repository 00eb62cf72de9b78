/*
 * Drives the TV replay player overlay: one inflated view animator holds the playing controls, end
 * screens and pause ad screen, and this class wires each of them to the current replay content and
 * player. The expected sequence is that inflateView assigns the view fields, createView builds the
 * navigation interceptor and ad pause handler, and then bind attaches content. Player callbacks
 * (position, ready state) and lifecycle hooks then update progress, skip buttons, the end screen
 * countdown, focus and analytics tags. reset undoes what bind registered so the same instance can
 * take new content, and several of its steps pair with additions made in bind.
 */
package com.obnomex.feature.player.presentation.tv.control.replay

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ViewAnimator
import callbacks.playerTrackInfo
import callbacks.replayTimecode
import app.player.audio.AudioTrack
import app.player.audio.CompositeLogger
import app.player.tv.TrackChooserView
import player.base.BasePlayer
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.layout.data.cache.LayoutCacheRepository
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.presentation.control.AdPauseControlViewHandler
import com.obnomex.feature.player.presentation.control.ContentAdvisoryRejectFunction
import com.obnomex.feature.player.presentation.control.ContentAdvisoryViewHandler
import com.obnomex.feature.player.presentation.control.TrackControlViewHandler
import com.obnomex.feature.player.presentation.control.ad.AdPlayingControlViewHandler
import com.obnomex.feature.player.presentation.control.replay.ReplayPlayingControlViewHandler
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.feature.player.presentation.tv.control.ad.TvAdPauseControlView
import com.obnomex.feature.player.presentation.tv.control.skipintro.TvSkipControlViewHandler
import com.obnomex.tornado.compose.molecule.seekbar.SeekBarType
import com.obnomex.tornado.player.widget.ContentAdvisoryView
import com.obnomex.tornado.player.widget.PlayPauseViewState
import app.player.control.ControlActionAdapter
import app.player.control2.ControlState
import app.fade.PlaybackLifecycle
import app.dispatch2.DispatchTask
import app.countdown.CountdownBuilder
import app.countdown.CountdownProperties
import app.countdown.EndScreenController
import app.layout7.ServiceIconMapper
import app.ui.icons.DrawableIds
import app.view.draw.ImageBinder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import layoutcache.LayoutCacheSupplier
import app.player.util.getFirstClassicItem
import app.player.util.hasPrivaNia
import app.navigation2.NavigationContextProvider
import layoutnavigation.LayoutNavigationHandler as NavigationRequestInterceptor
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.player4.Completed
import app.player4.Idle
import app.player4.Paused
import app.player4.MediaPlayer
import com.obnomex.feature.player.domain.mediaplayer.MediaPlayer.Status
import app.player4.PlayerState
import app.player4.Playing
import app.player4.BufferingEnd
import app.replay.control.ReplayView as BlockLayout
import app.replay.control.ReplayEndCallbacks as EndScreenListener
import app.replay.control.PlayerStatusListener
import app.replay.control.ReplayAction
import app.replay.control.ReplayControlHolder
import app.replay.control.ReplayEndCallbacks
import app.replay.NextVideo
import app.replay.ReplayControlContent
import app.replay.ScopedBinding
import replaycontrol.ReplayControlResourceManager
import app.icons.ServiceIconsHelper as ServiceIconProvider
import banner.SideViewAnimator
import app.player.control.bindPersistentIcons
import skipcontrol.BaseControlViewHandler
import subtitle.CombinedObserver
import subtitle.SubtitleTrack
import callbacks.TrackingListener
import app.common.ThemeUtils
import time.formatDuration
import toothpick.Scope
import app.player.track.TrackChooserMediator

/**
 * Extends the shared track chooser view, so subtitle and audio changes and the base show, hide and
 * visibility hooks arrive through the overrides below; the constructor only stores collaborators
 * and does no view work.
 */
class TvReplayControl @Inject constructor(
    private val scope: Scope,
    private val playerConfig: PlayerConfig,
    val controlTaggingPlan: TrackingListener,
    val replayControlResourceManager: ReplayControlResourceManager,
    private val playingControlViewHandler: ReplayPlayingControlViewHandler,
    private val trackControlViewHandler: TrackControlViewHandler,
    private val adPauseControlViewHandlerFactory: AdPauseControlViewHandler.Factory,
    private val navigationContextSupplier: NavigationContextProvider,
    private val navigationRequestLauncher: NavigationRequestLauncher,
    trackChooserMediator: TrackChooserMediator,
    private val layoutCacheSupplier: LayoutCacheSupplier,
) : TrackChooserView(
    trackChooserMediator,
    playerConfig,
),
    ScopedBinding,
    PlaybackLifecycle {

    /**
     * Root animator assigned in inflateView; its displayed child selects between the playing
     * controls (DEFAULT_STATE) and other screens such as the ad pause screen at index 3.
     */
    private lateinit var replayControlView: ViewAnimator
    /**
     * Assigned in inflateView from the animator; createView gives it click and countdown
     * listeners, and trackAndNavigate reads its main image.
     */
    lateinit var endControlView: BlockLayout
    /**
     * Second end screen found in inflateView; it shares the click listener with endControlView but
     * is given no countdown listener.
     */
    lateinit var replayEndControlView: BlockLayout

    /**
     * Rebuilt on each bind and fed remaining time from onPlaybackPosition and zero on completion;
     * null until the first bind.
     */
    var nextVideoTimer: EndScreenController? = null
    /**
     * Set at the start of bind and cleared in reset; every tagging call below needs it and its
     * entity id and type to be non-null, otherwise the tag is skipped.
     */
    var currentContent: ReplayControlContent? = null

    /**
     * Both values are filled in createView and read by bind for the side button, so they stay null
     * if bind runs before createView.
     */
    private var replayIcon: Drawable? = null
    private var replayLabel: String? = null

    /**
     * Built in createView from the injected factory and the ad pause view; bind, reset,
     * schedulePauseAd and notifyReady read it.
     */
    private lateinit var adPauseControlViewHandler: AdPauseControlViewHandler

    /**
     * Built in createView with the media player passed there; trackAndNavigate routes targets
     * through it and bind hands it to the side view layout.
     */
    private lateinit var navigationRequestInterceptor: NavigationRequestInterceptor

    /**
     * Added to the component's listeners in bind and removed at the end of reset, so each bind is
     * expected to be followed by a reset before the next one.
     */
    private val playerListener = PlayerStatusListener(this)
    /**
     * Handed to the ad pause handler as its pause view in bind and cleared in reset.
     */
    private val controlCallback = ReplayControlHolder(this)
    private val playerCallbacks = ReplayEndCallbacks(this)

    /**
     * Maps a 0..1 offset to a position: offset 0.25 with a 3_600_000 ms duration gives 900_000 ms.
     * A target before the current position tags onTileScrolled, any other target tags
     * onTileHighlighted, and the player then seeks there.
     */
    override fun setSideProgress(offset: Float) {
        val p = playerState ?: return
        val sideViewProgress = (offset * p.duration).toLong()
        showSide()

        // The player is read again after showSide, and the method returns if it has become null.
        val currentPlayer = playerState ?: return
        val currentPosition = currentPlayer.position
        if (sideViewProgress < currentPosition) {
            currentContent?.let { content ->
                content.entityId?.let { id ->
                    content.entityType?.let { type ->
                        controlTaggingPlan.onTileScrolled(
                            type,
                            id,
                            content.analytics,
                            playerTrackInfo(currentPlayer),
                            replayTimecode(currentPlayer),
                        )
                    }
                }
            }
        } else {
            currentContent?.let { content ->
                content.entityId?.let { id ->
                    content.entityType?.let { type ->
                        controlTaggingPlan.onTileHighlighted(
                            type,
                            id,
                            content.analytics,
                            playerTrackInfo(currentPlayer),
                            replayTimecode(currentPlayer),
                        )
                    }
                }
            }
        }

        // A zero or negative duration skips the seek; otherwise the target is clamped, so an
        // offset of 1.2 on 100_000 ms seeks to 100_000, not 120_000.
        if (currentPlayer.duration > 0L) {
            currentPlayer.seekTo(sideViewProgress.coerceIn(0L, currentPlayer.duration))
        }
    }

    /**
     * Casts the state to ReplayControlContent, so any other ControlState type throws here. Binding
     * fills the buttons, progress bar, skip ranges, icons, advisory, banner, end screen timer,
     * side button and ad pause handler, then attaches.
     */
    override fun bind(contentDescription: ControlState) {
        val replayControlContent = contentDescription as ReplayControlContent
        val bookmarkData = replayControlContent.intro

        // Stored before anything else so the tagging calls and schedulePauseAd see the new
        // content.
        currentContent = replayControlContent

        val component = component
        // The component is marked detached and the player listener is registered; reset removes
        // the same listener.
        component?.isAttached = false
        component?.listeners?.add(playerListener)

        // The track handlers get the player's logger and observer components, or null when no
        // player is present.
        val cml = playerState?.let { it.findComponent(CompositeLogger::class.java) }
        val cmp = playerState?.let { it.findComponent(CombinedObserver::class.java) }
        trackControlViewHandler.audioTrackView = cml
        trackControlViewHandler.subtitleTrackView = cmp
        // save original language in track controller
        trackControlViewHandler.subtitleLanguage = replayControlContent.originalLanguage

        /*
        PLAYER REPLAY ACTIONS
        */
        val rewindDrawable = ThemeUtils.getDrawable(context, DrawableIds.ic_seekbackward)
        // Buttons 1 and 2 both use ReplayAction with codes 0 and 1 over the bound content; the
        // skip callbacks below use codes 2 and 3.
        playingControlView.setButton1Drawable(rewindDrawable, context.getString(R.string.replay_element_cd))
        playingControlView.setButton1ClickListener(ReplayAction(this, replayControlContent, 0))

        val forwardDrawable = ThemeUtils.getDrawable(context, DrawableIds.ic_seekforward)
        playingControlView.setButton2Drawable(forwardDrawable, context.getString(R.string.seek_forward_cd))
        playingControlView.setButton2ClickListener(ReplayAction(this, replayControlContent, 1))

        /**
         * PLAY NEXT VIDEO BUTTON (if supported)
         */
        val layout = currentContent?.layoutCacheHandle?.let {
            (layoutCacheSupplier as LayoutCacheRepository).getLayout(it)
        }

        // Takes the first classic item of the cached layout and keeps it only when its action has
        // a target; a missing cache handle, layout, item or target leaves nextVideo null.
        val nextVideo =
            layout?.getFirstClassicItem()?.let { item ->
                val imageId = replayControlContent.imageId
                val target = item.action?.target
                if (target != null) {
                    NextVideo(
                        title = item.title,
                        extraTitle = item.extraTitle,
                        details = item.details,
                        image = item.image,
                        currentImage = imageId,
                        target = target,
                    )
                } else null
            }

        // The config is reached by casting to the concrete implementations, so other PlayerConfig
        // implementations throw here.
        val config = (playerConfig as PlayerConfigImpl).config
        // Button 3 is only set when the config flag is on and a next video exists; the click
        // counts as a tap, not a focus, in trackAndNavigate.
        if ((config as ConfigImpl).getBoolean("playerNextButtonOn") && nextVideo != null) {
            val nextDrawable = ThemeUtils.getDrawable(context, DrawableIds.ic_skipnext)
            playingControlView.setButton3Drawable(nextDrawable, context.getString(R.string.options_next_video_cd))
            playingControlView.setButton3ClickListener { trackAndNavigate(nextVideo.target, true, false) }
        }

        val onFirstSkipClicked = ReplayAction(replayControlContent, this, 2)
        val onSecondSkipClicked = ReplayAction(replayControlContent, this, 3)

        /*
        PLAYING CONTROL
        * */
        val handler = playingControlViewHandler
        // The same skip handler is cast to BaseControlViewHandler here and to
        // TvSkipControlViewHandler in the visibility and focus code, so it must be both.
        val skipControlViewHandler = handler.skipControlViewHandler
        playingControlView.setTitleText(replayControlContent.title)
        playingControlView.setSubtitleText(replayControlContent.extraTitle)
        // The video handler keeps this view until reset releases it; setControlsShown focuses
        // through it.
        handler.videoControlViewHandler.controlView = playingControlView

        // Without a player the progress bar is not bound at all. With one, it runs from 0 to the
        // current duration with the seek listener, and a storyboard only when the config flag
        // enables it.
        playerState?.let { currentPlayer ->
            val view = playingControlView
            val duration = currentPlayer.duration
            val storyboard = if (config.getBoolean("playerStoryboardEnabled")) replayControlContent.storyboard else null
            val unit = TimeUnit.MILLISECONDS
            handler.progressControlHandler.bind(
                view,
                0L.formatDuration(unit),
                duration.formatDuration(unit),
                seekListener,
                true,
                SeekBarType.Default,
                storyboard,
                0L,
                duration,
            )
        }

        // skip control
        val baseControlViewHandler = skipControlViewHandler as BaseControlViewHandler
        // The first range is the ending and the second is the intro; onPlaybackPosition tests
        // these ranges to show the matching skip action.
        baseControlViewHandler.view = playingControlView
        baseControlViewHandler.firstRange = replayControlContent.ending
        baseControlViewHandler.secondRange = replayControlContent.intro
        baseControlViewHandler.onFirstRangeSkip = onFirstSkipClicked
        baseControlViewHandler.onSecondRangeSkip = onSecondSkipClicked

        // persistent Icons
        val iconsContext = context
        val iconsView = playingControlView
        val persistentIcons = replayControlContent.persistentIcons
        val persistentIconsHandler = handler.persistentIconsHandler
        persistentIconsHandler.playingControlView = iconsView
        // The icon binding runs as a coroutine in the handler's scope; its job is kept so reset
        // can cancel it.
        persistentIconsHandler.job = persistentIconsHandler.scope.launch {
            bindPersistentIcons(persistentIcons, persistentIconsHandler, iconsContext)
        }

        // Content Advisory
        val contentAdvisoryView = playingControlView.contentAdvisoryView
        val contentAdvisory = replayControlContent.contentAdvisory
        val advisoryContext = context
        val contentAdvisoryHandler = handler.contentAdvisoryViewHandler
        // Any earlier advisory job is cancelled before the new view and bookmark are set.
        contentAdvisoryHandler.job?.cancel()
        contentAdvisoryHandler.view = contentAdvisoryView
        contentAdvisoryHandler.bookmark = bookmarkData
        if (contentAdvisory != null) {
            val advisoryConfig = (contentAdvisoryHandler.playerConfig as PlayerConfigImpl).config as ConfigImpl
            // Shows only with the config flag on and at least one of a title, a description or a
            // non-null pictogram; a picto list of only nulls counts as empty.
            val shouldShow = advisoryConfig.getBoolean("playerContentAdvisoryOn") &&
                (
                    contentAdvisory.title != null ||
                        contentAdvisory.description != null ||
                        contentAdvisory.pictos?.firstOrNull { it != null } != null
                    )
            // With no advisory at all, shouldShow keeps its previous value; reset sets it to
            // false.
            contentAdvisoryHandler.shouldShow = shouldShow
            if (shouldShow) {
                val iconProvider = ServiceIconProvider(
                    contentAdvisoryHandler.iconsHelper,
                    contentAdvisoryHandler.serviceIconType,
                )
                val iconMapper = ServiceIconMapper(iconProvider)
                val job = contentAdvisoryHandler.scope.launch {
                    contentAdvisoryHandler.show(contentAdvisory, iconMapper, advisoryContext)
                }
                contentAdvisoryHandler.job = job
                // Clears the stored job on completion only if it is still this job, so a newer job
                // started by a later bind is not dropped.
                job.invokeOnCompletion { if (contentAdvisoryHandler.job === job) contentAdvisoryHandler.job = null }
            }
        }

        // L banner
        val sideViewAnimator = mediaPlayer?.configHolder
        // The banner handler is registered only when the media player has a config holder; reset
        // removes the same callback from the same source.
        if (sideViewAnimator != null) {
            val controlView = playingControlView
            val bannerHostView = playingControlView
            val lBannerHandler = handler.lBannerControlViewHandler
            lBannerHandler.playingControlView = controlView
            lBannerHandler.seekControlView = bannerHostView
            lBannerHandler.skipControlHandler = skipControlViewHandler
            lBannerHandler.bannerSource = sideViewAnimator
            sideViewAnimator.banners.add(lBannerHandler.bannerCallback)
        }

        /*
        END SCREEN
        * */
        val adjustedDuration = bookmarkData?.let { it.to - it.from } ?: 0L

        // Each bind makes a new end screen listener for the timer; the click and countdown
        // listeners are set separately in createView.
        val endScreenListener = EndScreenListener(this)

        // Config values are in seconds and converted to milliseconds, so 5 becomes 5_000. The
        // middle value is the intro length, for example intro 60_000..150_000 gives 90_000, or 0
        // without an intro. No next video means null properties.
        val nextVideoPlayerProperties = nextVideo?.let {
            val unit = TimeUnit.SECONDS
            CountdownProperties(
                /* minimumCountdownDurationInMillis = */ unit.toMillis(ConfigImpl.getRequiredValue(config.getAppLaunchValues(), "minimumTimerNextVideo").toLong()),
                /* beforeCompleteCountdownDurationInMillis = */ adjustedDuration,
                /* afterCompleteCountdownDurationInMillis = */ unit.toMillis(ConfigImpl.getRequiredValue(config.getAppLaunchValues(), "defaultTimerNextVideo").toLong()),
            )
        }

        // Timer
        nextVideoTimer =
            EndScreenController(
                countdownProperties = nextVideoPlayerProperties,
                playerControl = nextVideo,
                countdownState = CountdownBuilder(),
                endScreenViewDelegate = endScreenListener,
            )

        /* TV INSPIRE */
        if (layout != null && layout.hasPrivaNia()) {
            // navigationRequestInterceptor is lateinit and is set in createView, which
            // therefore has to run before any bind that reaches this branch.
            playingControlView.setRightSideButtonDrawable(replayIcon, replayLabel)
            // The side button opens the side view layout; bindView and onSideViewDismissed toggle
            // its selected state.
            playingControlView.setRightSideButtonClickListener { showSideView(sideViewLayout.view) }

            val layoutCacheHandle = replayControlContent.layoutCacheHandle
            // Without a cache handle the side button is still set, but the side layout is not
            // attached.
            if (layoutCacheHandle != null) {
                sideViewLayout.attach(
                    scope,
                    navigationContextSupplier.getNavigationContext().section,
                    layoutCacheHandle,
                    navigationRequestInterceptor,
                )
            }
        }

        /*
        AD PAUSE
        */
        val adPauseHandler = adPauseControlViewHandler
        // adPauseControlViewHandler is lateinit and is created in createView.
        adPauseHandler.adPlayingControlViewHandler.bind(playerState)
        // The ad playing handler is bound to the current player (possibly null) before the pause
        // view is set.
        adPauseHandler.pauseView = controlCallback

        // Attaching last, with the content's display flag, runs after every handler holds the new
        // content.
        attach(replayControlContent.shouldDisplayOnSetup)
    }

    /**
     * Runs the base creation first, then builds what bind needs; it reads replayControlView and
     * the playing view, so inflateView must already have run.
     */
    override fun createView(boundResult: MediaPlayerImpl, endType: MediaPlayerImpl): View =
        super.createView(boundResult, endType).also {
            // Both lateinit fields used by bind, reset and schedulePauseAd are created
            // here.
            navigationRequestInterceptor = NavigationRequestInterceptor(
                context,
                boundResult,
                navigationRequestLauncher,
            )

            // The content view is taken from the playing controls.
            contentView = playingControlView.contentView

            /* AD PAUSE */
            val adPauseView =
                replayControlView.findViewById<TvAdPauseControlView>(
                    R.id.ad_pause_control_view,
                )!!
            val factory = adPauseControlViewHandlerFactory
            val adPlayingFactory = factory.adPlayingControlViewHandlerFactory
            // The ad playing handler is built first because the pause handler takes it as a
            // dependency; both use the factories' context and config.
            val adPlayingControlViewHandler = AdPlayingControlViewHandler(
                adPlayingFactory.context,
                adPlayingFactory.playerConfig,
                adPauseView.adPlayingControlViewDelegate!!,
            )
            adPauseControlViewHandler = AdPauseControlViewHandler(
                adPauseView,
                factory.context,
                factory.playerConfig,
                adPlayingControlViewHandler,
                factory.taggingPlan,
            )

            // The button starts visible in the pause state. A click pauses when playing and stops
            // when paused; every other status ignores it.
            playingControlView.playPauseButton.also {
                it.visibility = View.VISIBLE
                it.status = PlayPauseViewState.PAUSE
                it.setOnClickListener {
                    when (currentStatus()) {
                        Playing -> pausePlayer()
                        Paused -> stopPlayer()
                        else -> {}
                    }
                }
            }

            // End Screen view
            val endControlCallback = EndScreenListener(this)
            // Both end screens share one click listener, while countdown events are wired only to
            // the main end screen.
            endControlView.clicksListener = endControlCallback
            replayEndControlView.clicksListener = endControlCallback
            endControlView.countdownListener = EndScreenListener(this)

            // The icon and label are cached here and later used by the side button in bind.
            replayIcon = ThemeUtils.getDrawable(context, R.drawable.ic_tv_inspire_right_arrow)
            replayLabel = context.getString(R.string.re_replay)
        }

    /**
     * Runs on each position tick: updates the progress text and bar with position and buffer,
     * toggles the skip button, and feeds the remaining time to the advisory and end screen timer.
     */
    override fun onPlaybackPosition(playerState: MediaPlayer, position: Long) {
        playerState.let { player ->
            val duration = player.duration
            val bufferedPosition = player.bufferedPosition

            val handler = playingControlViewHandler
            handler.progressControlHandler.updateProgress(
                position.formatDuration(TimeUnit.MILLISECONDS),
                null,
                position,
                bufferedPosition,
                null,
                null,
                null,
            )

            // show the skip button while the position is inside a skippable range
            val skipHandler = handler.skipControlViewHandler as BaseControlViewHandler
            // The skip logic is skipped when no view is bound, which is the case after reset.
            val skipView = skipHandler.view
            if (skipView != null) {
                val wasShown = skipHandler.isSkipButtonShown
                val secondRange = skipHandler.secondRange
                // A range counts only 2_000 ms inside each edge: intro 10_000..70_000 shows the
                // skip for positions 12_001 to 67_999. A range shorter than 4_000 ms never shows.
                val inSecondRange = secondRange != null &&
                    position > secondRange.from + 2000L &&
                    position < secondRange.to - 2000L
                val firstRange = skipHandler.firstRange
                val inFirstRange = firstRange != null &&
                    position > firstRange.from + 2000L &&
                    position < firstRange.to - 2000L
                // When both ranges match, the second (intro) wins, because it is checked first
                // below.
                val isShown = inSecondRange || inFirstRange
                skipHandler.isSkipButtonShown = isShown
                // The view is only touched when the shown state flips, so a tick inside the same
                // range does not redo the work.
                if (isShown != wasShown) {
                    if (inSecondRange) {
                        skipHandler.showSecondRangeSkip()
                    } else if (inFirstRange) {
                        skipHandler.showFirstRangeSkip()
                    } else {
                        skipView.skipButton.visibility = View.GONE
                    }
                }
            }

            // Remaining time at or past the end is zero or negative, and then neither the advisory
            // nor the timer is updated; completion reaches the timer through notifyReady instead.
            val remainingTime = duration - position
            if (remainingTime > 0L) {
                handler.contentAdvisoryViewHandler.updateRemainingTime(remainingTime)
            }
            if (remainingTime > 0L) {
                // The player is cast to BasePlayer to read its status, so other MediaPlayer types
                // throw here.
                nextVideoTimer?.update(remainingTime, (playerState as BasePlayer).status)
            }
        }
    }

    /**
     * Visible only while the content is playing.
     */
    override fun isPlaybackActive(): Boolean {
        // Needs the base check and a Playing status; a null player counts as inactive.
        return super.isPlaybackActive() && playerState?.status == Playing
    }

    override fun canHideControls(): Boolean {
        // Controls may only hide while the animator shows the playing screen and the base class
        // allows it.
        return getDisplayedChild() == DEFAULT_STATE && super.canHideControls()
    }

    fun getDisplayedChild(): Int {
        return replayControlView.displayedChild
    }

    /**
     * Inflates without a parent, then looks up the three child views; the layout root must be a
     * ViewAnimator or the cast throws.
     */
    override fun inflateView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(
            /* resource =*/
            R.layout.tv_replay_control,
            /* root =*/
            null,
        )

        replayControlView = view as ViewAnimator

        playingControlView =
            replayControlView.findViewById(
                R.id.replay_top_control_view,
            )

        endControlView =
            replayControlView.findViewById(
                R.id.end_control_view,
            )

        replayEndControlView =
            replayControlView.findViewById(
                R.id.replay_end_control_view,
            )

        return replayControlView
    }

    /**
     * Assigns only when the child changes, so repeated calls with the current index do nothing.
     */
    fun setDisplayedChild(whichChild: Int) {
        if (getDisplayedChild() != whichChild) {
            replayControlView.displayedChild = whichChild
        }
    }

    /**
     * Leaving the controls tags the tile and then, on a paused player, arms the pause ad.
     */
    override fun onHidden() {
        // The tag passes a null track info when no player is present, while the timecode helper
        // gets the possibly-null player.
        currentContent?.let { content ->
            content.entityId?.let { id ->
                content.entityType?.let { type ->
                    controlTaggingPlan.onTileDrawn(
                        type,
                        id,
                        content.analytics,
                        playerState?.let { playerTrackInfo(it) },
                        replayTimecode(playerState),
                    )
                }
            }
        }

        // schedule pause ad
        if (currentStatus() != Paused) return
        // Only a paused player arms the pause ad; hiding during playback only tags.
        schedulePauseAd()
    }

    /**
     * Showing the controls only tags the tile action and changes no view state.
     */
    override fun onShown() {
        currentContent?.let { content ->
            content.entityId?.let { id ->
                content.entityType?.let { type ->
                    controlTaggingPlan.onTileAction(
                        type,
                        id,
                        content.analytics,
                        playerState?.let { playerTrackInfo(it) },
                        replayTimecode(playerState),
                    )
                }
            }
        }
    }

    /**
     * The row view tag carries the timecode but no track info, unlike the show and hide tags.
     */
    override fun onAttach() {
        currentContent?.let { content ->
            content.entityId?.let { id ->
                content.entityType?.let { type ->
                    controlTaggingPlan.onRowViewed(
                        type,
                        id,
                        content.analytics,
                        replayTimecode(playerState),
                    )
                }
            }
        }
    }

    /**
     * Opening the side view only tags; the side button selection is handled in bindView.
     */
    override fun onSideViewOpened() {
        currentContent?.let { content ->
            content.entityId?.let { id ->
                content.entityType?.let { type ->
                    controlTaggingPlan.onTileFocusChanged(
                        type,
                        id,
                        content.analytics,
                        playerState?.let { playerTrackInfo(it) },
                        replayTimecode(playerState),
                    )
                }
            }
        }
    }

    /**
     * Closing tags a row dismissal with neither timecode nor track info.
     */
    override fun onSideViewClosed() {
        currentContent?.let { content ->
            content.entityId?.let { id ->
                content.entityType?.let { type ->
                    controlTaggingPlan.onRowDismissed(
                        type,
                        id,
                        content.analytics,
                    )
                }
            }
        }
    }

    /**
     * Detaching tags onTileScrolled, the same event setSideProgress sends for backward targets.
     */
    override fun onDetach() {
        currentContent?.let { content ->
            content.entityId?.let { id ->
                content.entityType?.let { type ->
                    controlTaggingPlan.onTileScrolled(
                        type,
                        id,
                        content.analytics,
                        playerState?.let { playerTrackInfo(it) },
                        replayTimecode(playerState),
                    )
                }
            }
        }
    }

    /**
     * After the base handling, a visible skip button gets its stored progress reapplied and takes
     * focus, and the advisory handler restores its state.
     */
    override fun onVisibilityChanged(isNewVisible: Boolean) {
        super.onVisibilityChanged(isNewVisible)

        val handler = playingControlViewHandler
        // restore focus on the skip button when it is displayed
        (handler.skipControlViewHandler as TvSkipControlViewHandler).view?.let { controlView ->
            val skipButton = controlView.skipButton
            if (skipButton.visibility == View.VISIBLE) {
                controlView.setSkipButtonProgress(controlView.skipButtonProgress)
                skipButton.requestFocus()
            }
        }
        handler.contentAdvisoryViewHandler.restore()
    }

    /**
     * Clears content, resets both end screens, releases the video and progress handlers, then
     * clears the skip, icon, advisory, banner, ad pause and track handlers before returning the
     * animator to DEFAULT_STATE.
     */
    override fun reset() {
        // reset() undoes each binding made in bind, so the same instance can be bound to
        // new content.
        super.reset()

        currentContent = null

        // Both end screens are reset even though only the main one received a countdown listener.
        endControlView.reset()
        replayEndControlView.reset()

        val handler = playingControlViewHandler
        handler.videoControlViewHandler.release()
        handler.progressControlHandler.release()

        // The skip button's text, click listener and visibility are cleared before the handler
        // drops the view, so nothing stays on screen for the next content.
        val skipHandler = handler.skipControlViewHandler as BaseControlViewHandler
        val skipView = skipHandler.view
        if (skipView != null) {
            val skipButton = skipView.skipButton
            skipButton.text = null
            skipButton.setOnClickListener(null)
            skipButton.visibility = View.GONE
        }
        skipHandler.view = null
        skipHandler.isSkipButtonShown = false
        skipHandler.firstRange = null
        skipHandler.secondRange = null
        skipHandler.onFirstRangeSkip = null
        skipHandler.onSecondRangeSkip = null

        val persistentIconsHandler = handler.persistentIconsHandler
        // The icon job is cancelled first so it cannot rebind images after the five icon views are
        // cleared.
        persistentIconsHandler.job?.cancel()
        persistentIconsHandler.playingControlView?.let { iconsView ->
            ImageBinder.bind(iconsView.iconView0, null, null)
            ImageBinder.bind(iconsView.iconView1, null, null)
            ImageBinder.bind(iconsView.iconView2, null, null)
            ImageBinder.bind(iconsView.iconView3, null, null)
            ImageBinder.bind(iconsView.iconView4, null, null)
        }
        persistentIconsHandler.playingControlView = null

        val contentAdvisoryHandler = handler.contentAdvisoryViewHandler
        contentAdvisoryHandler.view?.let { advisoryView ->
            advisoryView.title = null
            advisoryView.description = null
            advisoryView.icons = emptyList()
        }
        // Pending delayed advisory callbacks are removed and every display case is mapped through
        // the reject function, then both flags are cleared.
        contentAdvisoryHandler.view = null
        contentAdvisoryHandler.delayHandler.removeCallbacksAndMessages(null)
        @Suppress("UNCHECKED_CAST")
        contentAdvisoryHandler.displayedCases.replaceAll(ControlActionAdapter(ContentAdvisoryRejectFunction()) as java.util.function.BiFunction<ContentAdvisoryViewHandler.ContentAdvisoryDisplayCase, Boolean, Boolean>)
        contentAdvisoryHandler.isShown = false
        contentAdvisoryHandler.shouldShow = false

        val lBannerHandler = handler.lBannerControlViewHandler
        // The banner handler loses its views and skip handler, and its ad playing flag is cleared,
        // which re-enables schedulePauseAd.
        lBannerHandler.playingControlView = null
        lBannerHandler.seekControlView = null
        lBannerHandler.skipControlHandler = null
        // This pairs with the add in bind.
        lBannerHandler.bannerSource?.let { bannerSource ->
            bannerSource.banners.remove(lBannerHandler.bannerCallback)
        }
        // bannerSource is cleared after the callback is removed, so a second reset finds no source
        // and removes nothing.
        lBannerHandler.bannerSource = null
        lBannerHandler.adPlaying = false

        val adPauseHandler = adPauseControlViewHandler
        // The pause start time returns to 0 and the pause view binding from bind is dropped.
        adPauseHandler.adPlayingControlViewHandler.reset()
        adPauseHandler.pauseStartTime = 0L
        adPauseHandler.pauseView = null

        // The track handlers lose the language and track views that bind set.
        trackControlViewHandler.subtitleLanguage = null
        trackControlViewHandler.audioTrackView = null
        trackControlViewHandler.subtitleTrackView = null

        // Returns to the playing screen, so canHideControls and setFocusableViews behave as for a
        // fresh bind.
        setDisplayedChild(DEFAULT_STATE)

        // The player listener is removed last; it was added in bind.
        component?.listeners?.remove(playerListener)
    }

    /**
     * After the base class shows the controls, focus moves to the first focusable playing control
     * and then to the skip view, whose button progress restarts at 0 when visible.
     */
    override fun setControlsShown(outsideUserAction: Boolean) {
        super.setControlsShown(outsideUserAction)

        val handler = playingControlViewHandler
        handler.videoControlViewHandler.controlView?.focusFirstFocusableView()
        (handler.skipControlViewHandler as TvSkipControlViewHandler).view?.let { skipView ->
            skipView.focusFirstFocusableView()
            if (skipView.skipButton.visibility == View.VISIBLE) {
                skipView.setSkipButtonProgress(0.0f)
            }
        }
        // The advisory handler learns the controls are visible, drops pending delayed work and
        // refreshes.
        val contentAdvisoryHandler = handler.contentAdvisoryViewHandler
        contentAdvisoryHandler.controlsVisible = true
        contentAdvisoryHandler.delayHandler.removeCallbacksAndMessages(null)
        contentAdvisoryHandler.refresh()
    }

    /**
     * Shows the controls and hides the side view before calling prepare on the player; the
     * play/pause click reaches this when the status is Playing.
     */
    override fun pausePlayer() {
        setControlsShown(true)
        hideSide()
        playerState?.prepare()
    }

    /**
     * Hides the side view and finishes playback; the play/pause click reaches this when the status
     * is Paused.
     */
    override fun stopPlayer() {
        hideSide()
        playerState?.finishPlayback()
    }

    /**
     * On the playing screen only a request to disable focus is passed to the base class; enabling
     * is passed only while another child is displayed.
     */
    override fun setFocusableViews(focusable: Boolean) {
        if (getDisplayedChild() != DEFAULT_STATE || focusable.not()) {
            super.setFocusableViews(focusable = focusable)
        }
    }

    /**
     * The selected subtitle track, or null, is passed to the track handler.
     */
    override fun onSubtitleChanged(track: SubtitleTrack?) {
        trackControlViewHandler.saveSubtitleTrack(track)
    }

    /**
     * Audio track choices are stored the same way as subtitle choices.
     */
    override fun onAudioTrackChanged(track: AudioTrack) {
        trackControlViewHandler.saveAudioTrack(track)
    }

    /**
     * Called from onHidden when paused and from onStop. It does nothing while the banner handler
     * reports an ad playing, when the config flag is off, or with no content or advertising bag.
     */
    fun schedulePauseAd() {
        // Schedule pause ad (if pause not already playing)
        if (playingControlViewHandler.lBannerControlViewHandler.adPlaying.not()) {
            val handler = adPauseControlViewHandler
            val content = currentContent
            val pauseAdHandler = handler.handler
            val config = handler.playerConfig as PlayerConfigImpl
            if ((config.config as ConfigImpl).getBoolean("playerPauseAdEnabled") && content != null) {
                val adBag = content.advertisingBag
                if (adBag != null) {
                    // Pending callbacks are cleared first, so repeated calls leave one scheduled
                    // pause ad task, which runs after the configured delay or 2_000 ms by default.
                    pauseAdHandler.removeCallbacksAndMessages(null)
                    pauseAdHandler.postDelayed(
                        DispatchTask(20, handler, adBag),
                        (config.config as ConfigImpl).getLong(2000L, "playerAdPauseDelay"),
                    )
                }
            }
        }
    }

    /**
     * Tags the navigation (a tap as row selected, otherwise row rendered when focused or row
     * dismissed), keeps the end screen image, then hands the target to the interceptor.
     */
    fun trackAndNavigate(target: Target, onTap: Boolean, onFocus: Boolean) {
        if (onTap) {
            currentContent?.let { content ->
                content.entityId?.let { id ->
                    content.entityType?.let { type ->
                        controlTaggingPlan.onRowSelected(
                            type,
                            id,
                            content.analytics,
                            replayTimecode(playerState),
                        )
                    }
                }
            }
        } else {
            if (onFocus) {
                currentContent?.let { content ->
                    content.entityId?.let { id ->
                        content.entityType?.let { type ->
                            controlTaggingPlan.onRowRendered(
                                type,
                                id,
                                content.analytics,
                                replayTimecode(playerState),
                            )
                        }
                    }
                }
            } else {
                currentContent?.let { content ->
                    content.entityId?.let { id ->
                        content.entityType?.let { type ->
                            controlTaggingPlan.onRowDismissed(type, id, content.analytics)
                        }
                    }
                }
            }
        }

        // keep screen shot for next destination
        (endControlView.mainImage?.drawable)?.let { screenshot ->
            mediaPlayer?.viewHolder?.logoView?.setImageDrawable(screenshot)
            mediaPlayer?.status = Status.EMPTY
        }

        // Navigation goes through the interceptor built in createView, so calling this before
        // createView throws on the lateinit field.
        navigationRequestInterceptor.canHandle(NavigationRequest.TargetRequest(target))
    }

    /**
     * Keeps markers strictly inside the content and converts them to fractions: with a 100_000 ms
     * duration, [0, 25_000, 100_000] becomes [0.25]. With no player the duration is 0, the range
     * is empty and no markers remain.
     */
    override fun setProgressMarkers(markers: List<Long>) {
        val duration = playerState?.duration ?: 0L
        val progressMarkers = markers
            .filter { it in 1L until duration }
            .map { it.toFloat() / duration }
        playingControlView.setProgressMarkers(progressMarkers)
    }

    /**
     * After the base handling, each status adjusts the play/pause button and focus; statuses not
     * listed change nothing.
     */
    override fun notifyReady(playerState: MediaPlayer, status: PlayerState) {
        super.notifyReady(playerState, status)

        when (status) {
            Idle -> {
                // Idle hides the play/pause button.
                playingControlView.setPlayPauseVisibility(false)
            }
            BufferingEnd -> {
                // When buffering ends the button returns and focus moves into the controls if they
                // do not hold it.
                playingControlView.setPlayPauseVisibility(true)
                if (playingControlView.hasFocus().not()) {
                    playingControlView.focusFirstFocusableView()
                }
            }
            Playing -> {
                // leave the ad pause screen (child 3) when playback resumes
                if (getDisplayedChild() == 3) {
                    // Leaving the pause ad screen restores focus to the controls and reports a
                    // pause ad event, and only does so when that screen was shown.
                    setDisplayedChild(DEFAULT_STATE)
                    if (playingControlView.hasFocus().not()) {
                        playingControlView.focusFirstFocusableView()
                    }
                    adPauseControlViewHandler.taggingPlan.reportAdEvent("pause")
                }
                playingControlView.setPlayPauseVisibility(true)
                // Playing shows the pause icon and Paused shows the play icon, so the button shows
                // the action a click would trigger.
                playingControlView.playPauseButton.status = PlayPauseViewState.PAUSE
            }
            Paused -> {
                playingControlView.setPlayPauseVisibility(true)
                playingControlView.playPauseButton.status = PlayPauseViewState.PLAY
            }
            Completed -> {
                // Completion drives the end screen timer with zero remaining time.
                nextVideoTimer?.update(0L, Completed)
            }
            else -> {}
        }
    }

    /**
     * Dismissing the side view after completion re-sends the timer update, and the side button is
     * always unselected.
     */
    override fun onSideViewDismissed() {
        if (currentStatus() == Completed) {
            // refresh in order to clear timer
            nextVideoTimer?.update(0L, currentStatus())
        }

        playingControlView.rightSideButton.isSelected = false
    }

    override fun bindView(view: View) {
        // The side button is marked selected while side view content is bound; onSideViewDismissed
        // clears it.
        playingControlView.rightSideButton.isSelected = true
    }

    /**
     * Start and destroy need no work here; onStop handles leaving the screen.
     */
    override fun onStart() {}

    override fun onDestroy() {}

    /**
     * On stop the side view is hidden, the controls are shown and the pause ad is scheduled under
     * the usual conditions.
     */
    override fun onStop() {
        hideSide()
        setControlsShown(true)

        schedulePauseAd()
    }

    companion object {
        /**
         * Index of the playing controls child in the view animator, the first child of the
         * inflated layout.
         */
        const val DEFAULT_STATE = 0
    }
}
