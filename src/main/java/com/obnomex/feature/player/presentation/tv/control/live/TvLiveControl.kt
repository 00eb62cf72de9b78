/*
 * Drives the on-screen controls for a live stream, on top of a track-chooser base view. bind()
 * stores the LiveControlContent and sets up the track handler, the optional side layout, the two
 * seek buttons, the progress bar and the IxleLor overlay. update() refreshes the same views as new
 * content arrives, and onPlaybackPosition() switches the back-to-live button on each tick.
 * Lifecycle, visibility and side-view callbacks send the entity id, the analytics and the player's
 * track and timecode data to a TrackingListener. onKeyDown passes keys to the IxleLor web view and
 * uses pendingFlag to link a right-key press with its release, and reset() undoes what bind() set
 * up.
 */
package com.obnomex.feature.player.presentation.tv.control.live

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ViewAnimator
import callbacks.playerTrackInfo
import callbacks.liveTimecode
import app.player.audio.AudioTrack
import app.player.audio.CompositeLogger as AudioTrackView
import callbacks.TrackingListener
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.layout.data.cache.LayoutCacheRepository
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.presentation.control.TrackControlViewHandler
import com.obnomex.feature.player.presentation.control.live.LivePlayingControlViewHandler
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.plugin.ixlelor.model.IxleLorData
import com.obnomex.tornado.compose.molecule.seekbar.SeekBarType
import com.obnomex.tornado.player.widget.PlayPauseViewState
import app.player.tv.TrackChooserView
import ixlelor.player.IxleLorView as IxleLorController
import webbridge.BridgePlugin as IxleLorMessenger
import app.ui.icons.DrawableIds
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.player.util.hasPrivaNia
import layoutcache.LayoutCacheSupplier
import layoutnavigation.LayoutNavigationHandler
import livecontrol.LiveControl
import livecontrol.LiveControlContent
import app.navigation2.NavigationContextProvider
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import app.player4.BufferingEnd
import app.player4.Buffering
import app.player4.MediaPlayer
import app.player4.Paused
import app.player4.PlayerState
import app.player4.Playing
import player.base.BasePlayer as DefaultMediaPlayer
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.player.control2.ControlState
import app.fade.PlaybackLifecycle
import app.common.ThemeUtils
import subtitle.SubtitleTrack
import subtitle.CombinedObserver as SubtitleTrackView
import toothpick.Scope
import app.player.track.TrackChooserMediator
import webview.ViewPlugin as WebViewBridge

/**
 * Live TV player controls: binds a LiveControlContent, drives the start-over and back-to-live
 * buttons, the optional side layout and the IxleLor overlay, and reports lifecycle events to the
 * tracking listener. Callbacks that read playbackData do nothing until bind() has run and again
 * after reset().
 */
class TvLiveControl @Inject constructor(
    private val scope: Scope,
    private val playerConfig: PlayerConfig,
    private val livePlayingControlViewHandler: LivePlayingControlViewHandler,
    private val trackControlViewHandler: TrackControlViewHandler,
    private val controlTaggingPlan: TrackingListener,
    private val navigationContextSupplier: NavigationContextProvider,
    private val navigationRequestLauncher: NavigationRequestLauncher,
    private val layoutCacheSupplier: LayoutCacheSupplier,
    trackChooserMediator: TrackChooserMediator,
) : TrackChooserView(trackChooserMediator, playerConfig), LiveControl, PlaybackLifecycle {

    /**
     * Assigned only in inflateView(). Because it is lateinit, reading it before that call throws.
     */
    private lateinit var rootView: ViewAnimator

    /**
     * These icons and labels stay null until createView() loads them, and bind() passes them to
     * the button setters, so a bind() before createView() sets null drawables and labels.
     */
    private var startOverIcon: Drawable? = null
    private var backToLiveIcon: Drawable? = null
    private var startOverLabel: String? = null
    private var backToLiveLabel: String? = null
    private var remoteIcon: Drawable? = null
    private var remoteLabel: String? = null

    /**
     * Looked up from the player in bind(). It stays null when there is no player or no such
     * component, and then every overlay call in this class is skipped.
     */
    private var ixleLorController: IxleLorController? = null
    /**
     * Set by bind() and update() and cleared by reset(). isStartOverAllowed() reads it, so the
     * button visibility depends on the latest content.
     */
    private var playbackData: LiveControlContent? = null
    /**
     * Becomes true when a right-key press moves focus into the web view, and false again once the
     * matching release has been swallowed.
     */
    private var pendingFlag = false

    /**
     * Saves the new audio track in the track handler so the handler keeps the current selection.
     */
    override fun onAudioTrackChanged(audioTrack: AudioTrack) {
        trackControlViewHandler.saveAudioTrack(audioTrack)
    }

    /**
     * Sends onTileDrawn. Without a player, the track info and timecode arguments are null, but the
     * event is still sent.
     */
    override fun onHidden() {
        playbackData?.let {
            controlTaggingPlan.onTileDrawn(
                it.entityType,
                it.entityId,
                it.analytics,
                playerState?.let { playerTrackInfo(it) },
                playerState?.let { currentPlayer -> liveTimecode(currentPlayer, it.startTimestampInSeconds, it.hasEpg) },
            )
        }
    }

    /**
     * Unlike onHidden, this returns before sending anything when there is no player.
     */
    override fun onShown() {
        val currentPlayer = playerState ?: return
        playbackData?.let { playbackData ->
            controlTaggingPlan.onTileAction(
                playbackData.entityType,
                playbackData.entityId,
                playbackData.analytics,
                playerTrackInfo(currentPlayer),
                liveTimecode(currentPlayer, playbackData.startTimestampInSeconds, playbackData.hasEpg),
            )
        }
        // Without start-over, each showing seeks to the live edge, the duration, unless the
        // position is already within 45 s of it.
        if (!isStartOverAllowed()) {
            // Example: duration 3,600,000 ms and position 3,550,000 ms leave a gap of 50,000, so
            // it seeks to 3,600,000. At position 3,560,000 the gap is 40,000 and nothing happens.
            if (currentPlayer.duration - currentPlayer.position >= 45000) {
                currentPlayer.seekTo(currentPlayer.duration)
            }
        }
    }

    /**
     * Turns a fraction of the programme window into an absolute time in ms. Example: start 1000 s,
     * end 4600 s and offset 0.25 give 1,000,000 + 3,600,000 × 0.25 = 1,900,000 ms.
     */
    override fun setSideProgress(relativeSeekOffset: Float) {
        val playbackData = this.playbackData ?: return
        val startTimestampInSeconds = playbackData.startTimestampInSeconds
        val endTimestampInSeconds = playbackData.endTimestampInSeconds
        // If either bound is missing, nothing happens at all, not even showSide().
        if (startTimestampInSeconds != null && endTimestampInSeconds != null) {
            val startTimestampInMillis = TimeUnit.SECONDS.toMillis(startTimestampInSeconds)
            val endTimestampInMillis = TimeUnit.SECONDS.toMillis(endTimestampInSeconds)
            val expectedTimestamp = startTimestampInMillis + ((endTimestampInMillis - startTimestampInMillis) * relativeSeekOffset).toLong()
            // The side view opens even when there is no player to seek or report with.
            showSide()
            playerState?.let { currentPlayer ->
                this.playbackData?.run {
                    val currentStartTimestampInSeconds = this.startTimestampInSeconds
                    // A target below the player's latency is reported with onTileActivated, and
                    // any other target with onTileClicked.
                    if (expectedTimestamp < currentPlayer.latency) {
                        controlTaggingPlan.onTileActivated(
                            entityType,
                            entityId,
                            analytics,
                            playerTrackInfo(currentPlayer),
                            liveTimecode(currentPlayer, currentStartTimestampInSeconds, hasEpg),
                        )
                    } else {
                        controlTaggingPlan.onTileClicked(
                            entityType,
                            entityId,
                            analytics,
                            playerTrackInfo(currentPlayer),
                            liveTimecode(currentPlayer, currentStartTimestampInSeconds, hasEpg),
                        )
                    }
                    if (null != currentStartTimestampInSeconds) {
                        val startTimestamp = TimeUnit.SECONDS.toMillis(currentStartTimestampInSeconds)
                        // The guard keeps the coerceIn range valid, because coerceIn throws when
                        // start is greater than duration. Example: start 1,000,000, duration
                        // 1,500,000 and target 1,900,000 seek to 1,500,000.
                        if (startTimestamp < currentPlayer.duration) {
                            currentPlayer.seekTo(expectedTimestamp.coerceIn(startTimestamp, currentPlayer.duration))
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends onTileSelected when attached. Track info and timecode are null without a player.
     */
    override fun onAttach() {
        playbackData?.let {
            controlTaggingPlan.onTileSelected(
                it.entityType,
                it.entityId,
                it.analytics,
                playerState?.let { playerTrackInfo(it) },
                playerState?.let { player -> liveTimecode(player, it.startTimestampInSeconds, it.hasEpg) },
            )
        }
    }

    /**
     * Sends onTileScrolled when detached, with the same null handling as onAttach.
     */
    override fun onDetach() {
        playbackData?.let {
            controlTaggingPlan.onTileScrolled(
                it.entityType,
                it.entityId,
                it.analytics,
                playerState?.let { playerTrackInfo(it) },
                playerState?.let { player -> liveTimecode(player, it.startTimestampInSeconds, it.hasEpg) },
            )
        }
    }

    /**
     * The subtitle track may be null and is passed on unchanged.
     */
    override fun onSubtitleChanged(subtitleTrack: SubtitleTrack?) {
        trackControlViewHandler.saveSubtitleTrack(subtitleTrack)
    }

    /**
     * Opening the side view is reported as onTileHighlighted.
     */
    override fun onSideViewOpened() {
        playbackData?.let {
            controlTaggingPlan.onTileHighlighted(
                it.entityType,
                it.entityId,
                it.analytics,
                playerState?.let { playerTrackInfo(it) },
                playerState?.let { player -> liveTimecode(player, it.startTimestampInSeconds, it.hasEpg) },
            )
        }
    }

    /**
     * Closing the side view is reported as onTileFocusChanged.
     */
    override fun onSideViewClosed() {
        playbackData?.let {
            controlTaggingPlan.onTileFocusChanged(
                it.entityType,
                it.entityId,
                it.analytics,
                playerState?.let { playerTrackInfo(it) },
                playerState?.let { player -> liveTimecode(player, it.startTimestampInSeconds, it.hasEpg) },
            )
        }
    }

    /**
     * True only when the config flag "playerLivePauseAllowed" (default true) is set and start-over
     * is allowed. The casts throw ClassCastException for other PlayerConfig or config
     * implementations.
     */
    fun isPlayPauseAllowed(): Boolean =
        ((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBooleanOrDefault("playerLivePauseAllowed", true) &&
            isStartOverAllowed()

    /**
     * False when there is no content. An isDai value of null counts as not DAI, but a startOver
     * value of null counts as not allowed.
     */
    fun isStartOverAllowed(): Boolean =
        playbackData?.startOver == true && playbackData?.isDai != true

    /**
     * The base class handles the state first, and then the play/pause button is adjusted to the
     * new status.
     */
    override fun notifyReady(playerState: MediaPlayer, status: PlayerState) {
        super.notifyReady(playerState, status)
        when (status) {
            Buffering -> {
                playingControlView.setPlayPauseVisibility(false)
            }
            BufferingEnd -> {
                playingControlView.setPlayPauseVisibility(isPlayPauseAllowed())

                // Focus moves only when the play/pause button is usable and the control view has
                // no focus yet, so a focus the user has placed is kept.
                if (isPlayPauseAllowed() && !playingControlView.hasFocus()) {
                    playingControlView.focusFirstFocusableView()
                }
            }
            Playing -> {
                playingControlView.setPlayPauseVisibility(isPlayPauseAllowed())
                playingControlView.playPauseButton.status = PlayPauseViewState.PAUSE
                return
            }
            Paused -> {
                // A paused player always shows the button with the PLAY icon, whatever
                // isPlayPauseAllowed() returns.
                playingControlView.setPlayPauseVisibility(true)
                playingControlView.playPauseButton.status = PlayPauseViewState.PLAY
                return
            }
            else -> {}
        }
    }

    /**
     * Hides the controls and then calls setControlsShown(true), which also refocuses the first
     * focusable view and notifies the overlay.
     */
    override fun onStop() {
        hideControls(true)
        setControlsShown(true)
    }

    // Starting and destroying the session leave the live controls as they are.
    override fun onStart() {}

    override fun onDestroy() {}

    /**
     * The cast throws ClassCastException for any other ControlState. The content is stored before
     * the setup below, so the isStartOverAllowed() calls further down see the new data.
     */
    override fun bind(data: ControlState) {
        val config = data as LiveControlContent
        val layoutCacheHandle = config.layoutCacheHandle

        playbackData = config

        // All three lookups give null when no player is attached yet. The track handler then
        // receives null views.
        ixleLorController = playerState?.let { it.findComponent(IxleLorController::class.java) }
        val audioTrackView = playerState?.let { it.findComponent(AudioTrackView::class.java) }
        val subtitleTrackView = playerState?.let { it.findComponent(SubtitleTrackView::class.java) }
        with(trackControlViewHandler) {
            this.audioTrackView = audioTrackView
            this.subtitleTrackView = subtitleTrackView
            subtitleLanguage = config.originalLanguage
        }

        // enable side view
        if ((layoutCacheSupplier as LayoutCacheRepository).getLayout(layoutCacheHandle)?.hasPrivaNia() == true) {
            playingControlView.setRightSideButtonDrawable(remoteIcon, remoteLabel)
            playingControlView.setRightSideButtonClickListener { showSide() }
            // Attaches the side layout for the cached handle, using the current navigation section
            // and a navigation handler built on this media player.
            sideViewLayout.attach(
                scope,
                navigationContextSupplier.getNavigationContext().section,
                layoutCacheHandle,
                LayoutNavigationHandler(context, mediaPlayer, navigationRequestLauncher),
            )
        }

        playingControlView.apply {
            setButton1Drawable(startOverIcon, startOverLabel)
            setButton1ClickListener(
                {
                    // Start-over seeks to the programme start in ms, or to 0 when the start is
                    // unknown. It reads the player when clicked, not when bound.
                    this@TvLiveControl.playerState?.seekTo(TimeUnit.SECONDS.toMillis(config.startTimestampInSeconds ?: 0L))
                },
            )

            setButton2Drawable(backToLiveIcon, backToLiveLabel)
            setButton2ClickListener(
                {
                    // Back-to-live reads the player's duration when clicked and seeks to it.
                    this@TvLiveControl.playerState?.let { it.seekTo(it.duration) }
                },
            )
        }

        val controlView = playingControlView
        val withStartOver = isStartOverAllowed()
        val withPlayPauseControl = isPlayPauseAllowed()
        with(livePlayingControlViewHandler) {
            // The holder keeps the view so that update() and onPlaybackPosition() can reach it.
            // reset() releases it.
            playingControlViewHolder.controlView = controlView
            controlView.setPlayPauseVisibility(withPlayPauseControl)
            controlView.setButton1Visibility(withStartOver)
            controlView.setTitleText(config.title)
            controlView.setSubtitleText(config.subtitle)
            controlView.focusFirstFocusableView()

            // Time shifting needs both the config flag and start-over. Missing start or end
            // timestamps become 0 ms.
            progressControlHandler.bind(
                this@TvLiveControl.playingControlView,
                config.startTitle,
                config.endTitle,
                seekListener,
                ((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBooleanOrDefault(
                    "playerLiveTimeShiftingAllowed",
                    true,
                ) && isStartOverAllowed(),
                SeekBarType.Live,
                null,
                TimeUnit.SECONDS.toMillis(config.startTimestampInSeconds ?: 0L),
                TimeUnit.SECONDS.toMillis(config.endTimestampInSeconds ?: 0L),
            )
        }

        ixleLorController?.let { controller ->
            val thirdParties = config.thirdParties
            // The container and listener are set on every bind, but content loads only when
            // thirdParties holds an IxleLorData entry.
            controller.container = mediaPlayer?.viewHolder?.topContainer
            // Whenever the overlay changes visibility, the player controls are hidden.
            controller.visibilityListener = { hideControls(true) }
            thirdParties?.findFirstOfType(IxleLorData::class.java)?.let {
                controller.start(it)
            }
        }

        // Runs last, once the content, buttons, progress bar and overlay are set, and passes
        // whether the controls are displayed at setup.
        attach(config.shouldDisplayOnSetup)
    }

    /**
     * Every progress tick and every ad group update of the live item calls this with rebuilt
     * content; IxleLor reloads only on a programme change.
     */
    override fun update(content: LiveControlContent) {
        // The content is replaced first, so the start-over and play/pause checks below use the new
        // data.
        playbackData = content
        val withStartOver = isStartOverAllowed()
        // Time shifting needs both the config flag, which defaults to true, and start-over.
        val timeShiftEnabled = ((playerConfig as PlayerConfigImpl).config as ConfigImpl)
            .getBooleanOrDefault("playerLiveTimeShiftingAllowed", true) && withStartOver
        // Without a player, position and duration are passed to the progress bar as 0.
        val position = playerState?.position ?: 0L
        val duration = playerState?.duration ?: 0L
        with(livePlayingControlViewHandler) {
            // The control view is null before bind() fills the holder and after reset() releases
            // it, and then these view updates are skipped.
            playingControlViewHolder.controlView?.apply {
                setPlayPauseVisibility(isPlayPauseAllowed())
                setButton1Visibility(withStartOver)
                setTitleText(content.title)
                setSubtitleText(content.subtitle)
            }
            val startTimestamp = content.startTimestampInSeconds
            val endTimestamp = content.endTimestampInSeconds
            // The progress bar is updated only when both bounds are known.
            if (startTimestamp != null && endTimestamp != null) {
                progressControlHandler.updateProgress(
                    content.startTitle, content.endTitle, position, duration, timeShiftEnabled,
                    TimeUnit.SECONDS.toMillis(startTimestamp), TimeUnit.SECONDS.toMillis(endTimestamp)
                )
            }
        }
        ixleLorController?.let { ixleLor ->
            val ixleLorData = content.thirdParties?.findFirstOfType(IxleLorData::class.java)
            if (ixleLorData != null) {
                // Only reload the overlay when the programme changes
                if (ixleLor.eventId != ixleLorData.programId) {
                    // Example: an overlay on event "A" that receives programId "B" is released and
                    // started with the new data. A matching id leaves it running.
                    ixleLor.release()
                    ixleLor.start(ixleLorData)
                }
            } else {
                // Without IxleLor data the overlay is released, which also clears its event ids,
                // so nothing from the previous programme stays.
                ixleLor.release()
            }
        }
    }

    /**
     * Returns true only when the event was consumed here. Without an overlay controller it always
     * returns false.
     */
    override fun onKeyDown(event: KeyEvent): Boolean {
        var eventIntercepted = false
        ixleLorController?.run {
            val handler = ixleLorHandler
            // Keys are handled only while the overlay has a handler and canShowView() is true.
            if (handler != null && canShowView()) {
                val hasFocus = (handler.bridge as WebViewBridge?)?.webView?.hasFocus() ?: false
                if (hasFocus) {
                    if (pendingFlag && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_UP) {
                        // swallow the release of the right key that moved the focus into the web view
                        pendingFlag = false
                        eventIntercepted = true
                    } else {
                        // Keys that are not listed map to null, are not sent and are not
                        // intercepted.
                        val key = when (event.keyCode) {
                            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_BUTTON_B -> "Back"
                            KeyEvent.KEYCODE_ENTER,
                            KeyEvent.KEYCODE_BUTTON_SELECT,
                            KeyEvent.KEYCODE_NUMPAD_ENTER,
                            KeyEvent.KEYCODE_BUTTON_A,
                            KeyEvent.KEYCODE_DPAD_CENTER,
                            -> "Enter"
                            KeyEvent.KEYCODE_DPAD_UP -> "ArrowUp"
                            KeyEvent.KEYCODE_DPAD_DOWN -> "ArrowDown"
                            KeyEvent.KEYCODE_DPAD_LEFT -> "ArrowLeft"
                            KeyEvent.KEYCODE_DPAD_RIGHT -> "ArrowRight"
                            else -> null
                        }
                        val messenger = handler.player
                        if (messenger != null && key != null) {
                            // Every action other than ACTION_UP is sent as "keydown".
                            val type = if (event.action == KeyEvent.ACTION_UP) "keyup" else "keydown"
                            (messenger as IxleLorMessenger).dispatchEvent(
                                "app.keyevent",
                                "{\"key\": \"$key\", \"type\": \"$type\"}",
                            )
                            // The key is sent as a JSON message on "app.keyevent", and the event
                            // counts as consumed only when a messenger existed.
                            eventIntercepted = true
                        }
                    }
                } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN) {
                    // The press is consumed even if the focus request fails, but pendingFlag is
                    // set only on success, so a release is swallowed only after focus really
                    // moved.
                    eventIntercepted = true
                    val webView = (handler.bridge as WebViewBridge?)?.webView
                    val focused = webView != null && (webView.hasFocus() || webView.requestFocus())

                    if (focused) {
                        pendingFlag = true
                    }
                }
            }
        }
        return eventIntercepted
    }

    /**
     * The base view is created first, because the theme resources and playingControlView used
     * below depend on it.
     */
    override fun createView(mediaPlayer: MediaPlayerImpl, adsPlayer: MediaPlayerImpl): View =
        super.createView(mediaPlayer, adsPlayer)
            .also {
                // Takes the content view from the control view.
                contentView = playingControlView.contentView
                startOverIcon = ThemeUtils.getDrawable(context, DrawableIds.ic_startover)
                backToLiveIcon = ThemeUtils.getDrawable(context, DrawableIds.ic_backtolive)
                // The labels are read from resource ids.
                startOverLabel = context.getString(2132018333)
                backToLiveLabel = context.getString(2132018267)
                remoteIcon = ThemeUtils.getDrawable(context, DrawableIds.ic_remote)
                remoteLabel = context.getString(2132018317)

                // disable controls until view is bound
                playingControlView.run {
                    // Both seek buttons stay hidden until bind() sets their visibility from the
                    // content.
                    setButton1Visibility(false)
                    setButton2Visibility(false)

                    playingControlView.playPauseButton.apply {
                        setVisibility(View.VISIBLE)
                        status = PlayPauseViewState.PAUSE
                        setOnClickListener(
                            View.OnClickListener {
                                if (isPlaybackActive()) stopPlayer() else pausePlayer()
                            },
                        )
                    }
                }
            }

    /**
     * Runs on each position tick. With no bound content it does nothing.
     */
    override fun onPlaybackPosition(
        playerState: MediaPlayer,
        currentPositionMillis: Long,
    ) {
        val playingControlData = playbackData
        val currentPlayer = playerState
        val isStartOverAllowed = isStartOverAllowed()

        livePlayingControlViewHandler.apply {
            if (null != playingControlData) {
                // update progress bar
                if (playingControlData.startTimestampInSeconds != null && playingControlData.endTimestampInSeconds != null && currentPlayer != null) {
                    // Only the position and duration are passed. The titles, the time-shift flag
                    // and the bounds are null here, and update() supplies them.
                    progressControlHandler.updateProgress(
                        null,
                        null,
                        currentPositionMillis,
                        currentPlayer.duration,
                        null,
                        null,
                        null,
                    )
                }

                playingControlViewHolder.controlView?.let { playingControlView ->
                    playingControlView.run {
                        // 45 s or more behind the live edge, back-to-live is shown and enabled.
                        // Closer to it, the button is shown disabled if start-over is allowed and hidden
                        // if not.
                        if (playerState.duration - playerState.position >= 45000) {
                            // Example: duration 3,600,000 and position 3,500,000 leave a gap of
                            // 100,000, so the button is shown and enabled.
                            setButton2Visibility(true)
                            setButton2Enabled(true)
                        } else if (isStartOverAllowed) {
                            setButton2Visibility(true)
                            setButton2Enabled(false)
                        } else {
                            setButton2Visibility(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Buffering, Paused or any other status makes this false, even when the base class reports
     * playback as active.
     */
    override fun isPlaybackActive(): Boolean {
        return super.isPlaybackActive() && playerState?.status == Playing
    }

    override fun inflateView(context: Context): View {
        // Inflated without a parent. The ViewAnimator cast throws if the layout root is a
        // different type.
        rootView = LayoutInflater.from(context).inflate(2131624181, null) as ViewAnimator
        // playingControlView comes from inside this root, so inflateView must run before any code
        // that reads playingControlView.
        playingControlView = rootView.findViewById(2131428487)

        return rootView
    }

    override fun onVisibilityChanged(isControlShown: Boolean) {
        super.onVisibilityChanged(isControlShown)
        // Forwards the new visibility to the overlay, if there is one.
        ixleLorController?.onControlsVisibilityChanged(isControlShown)
    }

    /**
     * The base is reset first, then the content, the view holders and the track views are cleared.
     * The overlay is released and detached, but the controller reference stays until the next
     * bind().
     */
    override fun reset() {
        super.reset()
        playbackData = null
        livePlayingControlViewHandler.apply {
            playingControlViewHolder.release()
            progressControlHandler.release()
        }
        trackControlViewHandler.run {
            subtitleLanguage = null
            audioTrackView = null
            subtitleTrackView = null
        }
        ixleLorController?.run {
            release()
            container = null
            visibilityListener = null
        }
    }

    override fun setControlsShown(show: Boolean) {
        super.setControlsShown(show)
        livePlayingControlViewHandler.apply {
            // Both steps run whatever the value of show: the first focusable view is focused and
            // the overlay is told the controls are visible.
            playingControlViewHolder.controlView?.focusFirstFocusableView()
        }
        ixleLorController?.onControlsVisibilityChanged(true)
    }

    /**
     * Marks the controls as shown, hides them, and then calls prepare() on the player if there is
     * one.
     */
    override fun pausePlayer() {
        setControlsShown(true)
        hideControls(true)
        playerState?.prepare()
    }

    /**
     * Hides the controls and then ends playback on the player if there is one.
     */
    override fun stopPlayer() {
        hideControls(true)
        playerState?.finishPlayback()
    }
}
