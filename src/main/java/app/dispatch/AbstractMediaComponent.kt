/*
 * Binds a queue item's cached player instance, looked up by componentClass, to the shared player
 * view, and keeps listeners, sub components and the resume position in step with that player's
 * status. reload configures the player from getPlaybackParams and rebuilds the sub components.
 * notifyStarted and notifyReady react to the player's status, and the PlayerCallback overload
 * shows or hides the player view as the state changes. release tears everything down. Subclasses
 * supply the component class, the sub components and the start and pause rendering hooks, which
 * setPlaying, refreshPlayback and release drive.
 */
package app.dispatch

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import app.ad.omid.PlayerCollapsed
import app.ad.omid.PlayerFullscreen
import ad.openmeasurement.OpenMeasurementAdTracker
import ads.playback.AdPlaybackTracker
import app.contract2.ErrorControlContent
import app.contract2.ErrorControlContent.ErrorAction
import app.contract2.ServiceContract
import app.layout2.AbstractRegistrableListener
import app.layout2.AdTrackingListener
import app.player.control2.PlayerControl
import app.player.events2.LayoutMediaItem
import app.player4.Buffering
import app.player4.BufferingEnd
import app.player4.Completed
import app.player4.MediaPlayer
import app.player4.Paused
import app.player4.PlayerCallback
import app.player4.PlayerEngineError
import app.player4.PlayerState
import app.player4.Playing
import app.player4.Prepared
import app.player4.Stopped
import app.playback.error.LayoutAssetError
import app.playback.error.LayoutFailedError
import app.playback.error.LayoutTargetError
import app.playback.error.PlaybackError
import app.playback.error.PlaybackIssueMapper
import app.tag.MediaContent
import com.obnomex.feature.player.domain.audiofocus.AudioFocusManagerImpl
import com.obnomex.feature.player.domain.queue.QueueStatus
import com.obnomex.feature.player.domain.queue.item.model.SplashDescriptor
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import player.base.BasePlayer
import player.content.FallbackableAssetContent
import playback.resource.UriResource
import screen.state.ScreenState

abstract class AbstractMediaComponent(
    descriptor: SplashDescriptor?,
    playerCallback: PlayerControl? = null,
) : BaseMediaComponent(descriptor), PlayerCallback, PlaybackStateListener {

    /**
     * Set to the external intent only on the interactive path of openExternalUrl. It stays set
     * when that path enters picture-in-picture instead of launching. It is cleared whenever the
     * intent is started and by release.
     */
    @JvmField
    var pendingIntent: Intent? = null
    /**
     * Null until reload builds them. Each reload detaches the old list before creating and
     * attaching a new one, and release detaches them and sets the field back to null.
     */
    var subComponents: List<AbstractRegistrableListener>? = null
    /**
     * Filled from the player's latency by notifyStarted and saveResumePosition, and reset to 0 by
     * both reload and release.
     */
    var resumePositionMs: Long = 0L
    var resumeOnStart: Boolean = false

    /**
     * Key passed to getCachedInstance for the player instance this component owns; rebindView also
     * uses it to test whether the current player holder already belongs to this component.
     */
    abstract val componentClass: Class<*>

    abstract fun createSubComponents(): List<AbstractRegistrableListener>

    abstract fun startRendering()

    abstract fun pauseRendering()

    /**
     * With the default null, reload never configures the player and calls notifyStopped instead.
     */
    open fun getPlaybackParams(): UriResource? = null

    /**
     * The listeners are told onItemAdded before the player is touched. A Completed player returns
     * early, so its sub components are not reset. For Playing or Paused, latency is read only
     * after prepare().
     */
    override fun notifyStarted() {
        super.notifyStarted()
        val player = boundPlayer
        val state = (player as BasePlayer?)?.status

        when (state) {
            Completed -> return

            Playing, Paused -> {
                player?.let {
                    it.prepare()
                    resumePositionMs = it.latency
                }
            }

            else -> player?.prepare()
        }

        // Runs only when the status is not Completed.
        subComponents?.forEach { it.reset() }
    }

    /**
     * Listeners get onItemRemoved first. A paused player stops rendering unless picture-in-picture
     * is active, and its view is still rebound; Stopped or Error reloads, and any other status
     * does nothing.
     */
    override fun notifyReady() {
        super.notifyReady()
        val player = boundPlayer
        val state = (player as BasePlayer?)?.status

        when {
            state == Completed -> return

            state == Paused -> {
                if (isNotInPip()) pauseRendering()
                rebindView()
            }

            state == Stopped || state is PlayerState.Error -> reload()
        }
    }

    /**
     * Reached from the base reload through setDescriptor(descriptor). After the splash is shown,
     * the cached instance's view is re-attached to the side container, but only when both exist.
     */
    final override fun setDescriptor(descriptor: SplashDescriptor?) {
        super.setDescriptor(descriptor)
        val playerInstance = getPlayer() as MediaPlayerImpl? ?: return
        val cached = playerInstance.getCachedInstance(componentClass)
        val sideContainer = playerInstance.viewHolder?.sideContainer
        if (sideContainer != null && cached != null) {
            cached.attachViewTo(sideContainer)
        }
    }

    /**
     * The base reload first notifies onItemResumed, clears the renderer and sets the descriptor.
     * This component is added as a listener before params are checked. If there is no player or no
     * params, notifyStopped runs onDetach, which removes that listener again. Old sub components
     * are detached before new ones are created, so none stay attached to the player.
     */
    override fun reload() {
        super.reload()
        (getPlayer() as MediaPlayerImpl?)?.showPlayerView()
        val player = boundPlayer
        player?.let { (it as BasePlayer).addListener(this) }
        val params = getPlaybackParams()
        if (player != null && params != null) {
            player.setDrmConfig(params, false)
            subComponents?.forEach { it.detach() }
            subComponents = null
            subComponents = createSubComponents()
            subComponents?.forEach { it.attach(player) }
        } else {
            notifyStopped()
        }
        resumePositionMs = 0L
    }

    /**
     * When the queue item is PLAYING but no player is bound, the method returns before pausing or
     * rebinding anything.
     */
    open fun refreshPlayback() {
        val currentQueueItem = queueItem
        if (currentQueueItem?.status === QueueStatus.PLAYING) {
            val player = boundPlayer
            if (player == null) return
            player.finishPlayback()
        }

        if (isNotInPip()) {
            pauseRendering()
        }

        rebindView()
    }

    /**
     * Each sub component that is an AdTrackingListener gets PlayerCollapsed while playing and
     * PlayerFullscreen otherwise. Only the true branch sets isAttached, which later gates the
     * deferred stop on completion.
     */
    override fun setPlaying(playing: Boolean) {
        if (playing) {
            startRendering()
            isAttached = true
        } else {
            pauseRendering()
        }
        subComponents?.forEach { component ->
            (component as? AdTrackingListener)?.let { adComponent ->
                val dispatcher = (adComponent as OpenMeasurementAdTracker).eventDispatcher
                if (playing) {
                    dispatcher.publishEvent(PlayerCollapsed)
                } else {
                    dispatcher.publishEvent(PlayerFullscreen)
                }
            }
        }
    }

    /**
     * Buffering shows the player view; Error, Completed, Playing, Paused and BufferingEnd hide it.
     * On Completed, notifyStopped is posted to the main handler rather than called directly, and
     * release drops it if it has not run yet.
     */
    override fun notifyReady(mediaPlayer: MediaPlayer?, state: PlayerState) {
        when (state) {
            Prepared -> refreshPlayback()
            is PlayerState.Error -> (getPlayer() as MediaPlayerImpl?)?.hidePlayerView()
            Completed -> {
                if (isAttached) {
                    mainHandler.post { notifyStopped() }
                }
                (getPlayer() as MediaPlayerImpl?)?.hidePlayerView()
            }

            Buffering -> (getPlayer() as MediaPlayerImpl?)?.showPlayerView()
            Playing, Paused, BufferingEnd -> (getPlayer() as MediaPlayerImpl?)?.hidePlayerView()
            else -> {}
        }
    }

    /**
     * The listener is removed before stop() and reset(), so the state changes they cause never
     * reach notifyReady.
     */
    override fun release() {
        // super.release first removes all pending main handler posts and clears the queue
        // listeners.
        super.release()
        boundPlayer?.let { (it as BasePlayer).removeListener(this) }
        boundPlayer?.stop()
        startRendering()
        // Sub components are detached before the player is reset.
        subComponents?.forEach { it.detach() }
        subComponents = null
        boundPlayer?.reset()
        resumePositionMs = 0L
        pendingIntent = null
    }

    /**
     * Called by notifyStopped before the queue listeners are told the item paused.
     */
    override fun onDetach() {
        boundPlayer?.let { (it as BasePlayer).removeListener(this) }
    }

    /**
     * Nothing is shown when there is no player session. Only layout failed, target, asset and
     * session errors get a retry button, which reloads and then calls finishPlayback on whatever
     * player is bound after the reload. The error code is passed into the content.
     */
    open fun showError(error: PlaybackError) {
        getPlayer()?.let { player ->
            val ctx = (player as MediaPlayerImpl).context
            val primaryMessage = PlaybackIssueMapper.toMessage(error, ctx)
            val secondaryMessage = PlaybackIssueMapper.toSecondaryMessage(error, ctx)

            val action = when (error) {
                is LayoutFailedError, is LayoutTargetError, is LayoutAssetError, is PlaybackError.SessionError -> ErrorAction(
                    text = ctx.getString(R.string.player_error_action_retry),
                    actionRunnable = { reload(); boundPlayer?.finishPlayback() }
                )

                else -> null
            }

            player.showRenderer(
                ServiceContract::class.java, this, null, ErrorControlContent(
                    primaryMessage,
                    secondaryMessage,
                    null,
                    null,
                    action,
                    null,
                    error.code
                )
            )
        }
    }

    /**
     * Recomputed on every read, so it becomes null as soon as the session or the cached instance
     * for componentClass is gone.
     */
    val boundPlayer: MediaPlayer? get() {
        return (getPlayer() as MediaPlayerImpl?)?.getCachedInstance(componentClass)
            ?.let { cached ->
                cached.player
            }
    }

    /**
     * Only an explicit true from isInPipMode yields false; a missing controller counts as not in
     * picture-in-picture.
     */
    fun isNotInPip(): Boolean = playbackController?.let { controller ->
        (controller as MediaPlayerImpl).isInPipMode()
    } != true

    /**
     * If the current holder is already an instance of componentClass, the focus handler and
     * diagnostics listener are only re-added to the current player. Otherwise both are removed
     * from the old player and its view is taken out of the side container. The cached instance's
     * view is then attached, shown and brought to the front, and the thumbnail is hidden and
     * cleared. The listeners are finally added to whatever player the session reports after
     * playerHolder is replaced.
     */
    fun rebindView() {
        val player = getPlayer() ?: return
        val mediaPlayer = player as MediaPlayerImpl
        // Null without a view holder, which skips both the early return and the removal of the old
        // view.
        val boundComponent = if (mediaPlayer.viewHolder != null) mediaPlayer.playerHolder else null
        if (boundComponent != null &&
            componentClass.isAssignableFrom(boundComponent.javaClass)
        ) {
            mediaPlayer.player?.let {
                val focusHandler = (mediaPlayer.audioFocusManager as AudioFocusManagerImpl).focusHandler
                val currentPlayer = it
                currentPlayer.addListener(focusHandler)
                currentPlayer.addStatusListener(mediaPlayer.diagnosticViewModel)
            }
            return
        }
        val sideContainer = mediaPlayer.viewHolder?.sideContainer
        if (boundComponent != null && sideContainer != null) {
            mediaPlayer.player?.let {
                val focusHandler = (mediaPlayer.audioFocusManager as AudioFocusManagerImpl).focusHandler
                val oldPlayer = it
                oldPlayer.removeListener(focusHandler)
                oldPlayer.removeStatusListener(mediaPlayer.diagnosticViewModel)
            }
            val view = boundComponent.player?.getView()
            if (view != null) {
                sideContainer.removeView(view)
            }
        }

        val newInstance = mediaPlayer.getCachedInstance(componentClass)
        if (newInstance != null && sideContainer != null) {
            mediaPlayer.viewHolder?.thumbnailView?.apply {
                setImageBitmap(null)
                visibility = View.GONE
            }
            val delegate = newInstance
            delegate.attachViewTo(sideContainer)
            delegate.player?.getView()?.let {
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
        }
        if (mediaPlayer.viewHolder != null) {
            mediaPlayer.playerHolder = newInstance
        }
        sideContainer?.invalidate()
        mediaPlayer.player?.let {
            val focusHandler = (mediaPlayer.audioFocusManager as AudioFocusManagerImpl).focusHandler
            val newPlayer = it
            newPlayer.addListener(focusHandler)
            newPlayer.addStatusListener(mediaPlayer.diagnosticViewModel)
        }
    }

    /**
     * A latency of 0 leaves the earlier saved position in place.
     */
    fun saveResumePosition() {
        boundPlayer?.let {
            if (it.latency != 0L) {
                resumePositionMs = it.latency
            }
        }
    }

    /**
     * With false, openExternalUrl skips the resolve and picture-in-picture branch and starts the
     * intent directly.
     */
    override fun isInteractive(): Boolean = false

    val adPlaybackTracker: AdPlaybackTracker? get() =
        (boundPlayer as BasePlayer?)?.findComponent(AdPlaybackTracker::class.java)

    // Fails when a screen state component is attached to the bound player.
    fun checkNoConflict() {
        val player = boundPlayer
        if (player != null && (player as BasePlayer).findComponent(ScreenState::class.java) != null) {
            throw ClassCastException()
        }
    }

    fun openExternalUrl(url: String?) {
        url ?: return
        val safeContext = context ?: return
        try {
            val uri = Uri.parse(url)
            val externalIntent = Intent(Intent.ACTION_VIEW).setData(uri)
            externalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Stays false unless a launch or a picture-in-picture entry succeeded; a false value
            // triggers the direct launch below.
            var handled = false
            if (isInteractive()) {
                pendingIntent = externalIntent
                val resolveInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    safeContext.getPackageManager()
                        .resolveActivity(externalIntent, ApiCompat.newResolveInfoFlags())
                } else {
                    safeContext.getPackageManager()
                        .resolveActivity(externalIntent, PackageManager.MATCH_DEFAULT_ONLY)
                }

                // When nothing resolves, this is null and differs from the app's own package, so
                // the direct-launch branch runs and may throw the ActivityNotFoundException caught
                // below.
                val targetPackage = resolveInfo
                    ?.activityInfo
                    ?.packageName

                // Launch external if it's a different app
                if (targetPackage != safeContext.getPackageName()) {
                    notifyStarted()
                    pendingIntent = null
                    safeContext.startActivity(externalIntent)
                    handled = true
                } else {
                    // Same-app targets get MULTIPLE_TASK, but on this path the intent is only
                    // started when picture-in-picture is unavailable or fails.
                    externalIntent.setFlags(externalIntent.getFlags() or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val pipController = playbackController
                        if (pipController != null && !(pipController as MediaPlayerImpl).isInPipMode()) {
                            val params: PictureInPictureParams = PictureInPictureParams.Builder().build()
                            val baseActivity: Activity? =
                                ((playbackController as? LayoutMediaItem) as MediaPlayerImpl?)?.activity
                            if (baseActivity != null) {
                                handled = baseActivity.enterPictureInPictureMode(params)
                            }
                        }
                    }
                }
            }

            // Fallback: if PiP not handled or non-interactive context, launch external normally
            if (!handled) {
                pendingIntent = null
                safeContext.startActivity(externalIntent)
            }
        } catch (e: ActivityNotFoundException) {
            // swallow if no activity handles the intent
        }
    }

    companion object {
        // True when the error allows a fallback and the content still has an unused media fallback.
        @JvmStatic
        fun shouldFallback(error: PlayerEngineError, content: MediaContent): Boolean =
            error.shouldTryFallback && content.assetContent is FallbackableAssetContent && !content.isDownloadable
    }
}
