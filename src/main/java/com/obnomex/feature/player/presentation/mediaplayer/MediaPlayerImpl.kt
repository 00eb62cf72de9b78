/*
 * Hosts one media playback surface: load cancels any earlier load, detaches the old queue, clears
 * the renderer, shows the loading indicator and runs QueueInitializer on a background coroutine,
 * while stopPlayback, reset and release take playback down in increasing depth. Renderers come
 * from the Toothpick scope and are swapped into the view holder's center container, and player
 * delegates are cached per class in instanceCache. Player status changes go through setStatus,
 * which tells listeners only on a real change; action maps queue statuses into it. viewHolder may
 * be null at any time, and most view work is then skipped.
 */
package com.obnomex.feature.player.presentation.mediaplayer

import app.dispatch.BaseMediaComponent
import app.fade.AbstractControlsOverlay as BaseControl
import player.base.BasePlayer
import app.player.events2.LayoutMediaItem
import app.player.events2.MediaPlayerReference
import app.player.events2.PlayerStatusListener
import app.contract3.BasePlayerActivity as PlayerControl
import player.base.PlayerViewDelegate as PlayerDelegate
import app.queue.PlaybackQueue
import app.queue.QueueStatusListener
import app.player2.QueueInitializer
import app.fade.PlayerKeyHandler
import app.player.control2.ControlState
import app.player2.MediaPlayerViewHolder
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.obnomex.feature.player.domain.animation.sideview.SideViewPresenter
import com.obnomex.feature.player.domain.audiofocus.AudioFocusManager
import com.obnomex.feature.player.domain.mediaplayer.MediaPlayer.Status
import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem
import com.obnomex.feature.player.domain.mediaplayer.usecase.CreateQueueUseCase
import com.obnomex.feature.player.domain.openmeasurement.OpenMeasurementManager
import com.obnomex.feature.player.domain.pictureinpicture.PictureInPictureBroadcastReceiver
import com.obnomex.feature.player.domain.queue.QueueStatus
import com.obnomex.feature.player.domain.queue.item.model.SplashDescriptor
import com.obnomex.feature.player.domain.queue.item.model.SplashDescriptorPresenter
import com.obnomex.utils.coroutines.DispatcherProvider
import android.app.Activity
import android.content.Context
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.delegate.inject
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * MediaPlayerImpl is the player container.
 * The class is responsible for view layout swapping and follows the following design
 *
 * MediaPlayerImpl (Player container)
 *      |
 *      | -MediaPlayerViewHolder (View container)
 *      | -Renderer (Central command)
 *      | -Queue (Queue for the current media)
 *      | -Player delegates (Instances for the playback media)
 *
 * MediaPlayerImpl supports the following capabilities :
 *          - loading a media
 *          - unloading a media
 *          - notifying status listeners {@link PlayerStatusListener}
 */
class MediaPlayerImpl @JvmOverloads constructor(
    private val scope: Scope,
    override val context: Context,
    val activity: Activity? = null,
    lifecycleOwner: LifecycleOwner? = null
) : MediaPlayerReference, LayoutMediaItem {
    internal val isTabletLayout: Boolean
    /**
     * The renderer whose view fills centerContainer; showRenderer sets it and clearRenderer tears
     * it down and nulls it.
     */
    internal var currentRenderer: PlayerKeyHandler? = null

    var mediaSession: MediaSessionCompat? = null
    val sideViewPresenter: SideViewPresenter by inject()
    private val splashDescriptorPresenter: SplashDescriptorPresenter by inject()
    /**
     * Copy-on-write, so listeners can be added or removed while setStatus is iterating.
     */
    val listeners = CopyOnWriteArrayList<PlayerStatusListener>()
    val diagnosticViewModel: DiagnosticViewModel by inject()
    override val pictureInPictureBroadcastReceiver: PictureInPictureBroadcastReceiver by inject()
    /**
     * The most recent load coroutine; whether it is still active decides if stopPlayback reports
     * STOPPED and pause reports PAUSED.
     */
    private var loadJob: Job? = null
    private val updateAction = Runnable { }
    @JvmField var queue: PlaybackQueue? = null

    /**
     * One delegate per class, filled by getCachedInstance; stopPlayback stops every entry and
     * release releases them and empties the map.
     */
    private val instanceCache: LinkedHashMap<Class<*>?, PlayerDelegate?> = LinkedHashMap()
    /**
     * Built on a SupervisorJob, so a failed or cancelled load job does not cancel the scope for
     * later loads.
     */
    private val coroutineScope: CoroutineScope

    val audioFocusManager: AudioFocusManager by inject()
    private val openMeasurementManager: OpenMeasurementManager by inject()
    override val dispatcherProvider: DispatcherProvider by inject()
    internal val createQueueUseCase: CreateQueueUseCase by inject()

    @JvmField var status = Status.EMPTY
    var currentItem: MediaPlayerItem? = null

    var viewHolder: MediaPlayerViewHolder? = null

    /** The queue's status, told to the status listeners as the player's. */
    val action = QueueStatusListener { _, queueStatus ->
        setStatus(when (queueStatus) {
            QueueStatus.PLAYING -> Status.PLAYING
            QueueStatus.PAUSED -> Status.PAUSED
            QueueStatus.COMPLETED -> Status.COMPLETED
        })
    }
    var playerHolder: PlayerDelegate? = null
    var configHolder: banner.SideViewAnimator? = null

    /**
     * Injection must run before the injected audioFocusManager, openMeasurementManager and
     * dispatcherProvider are touched, which is why coroutineScope is built last.
     */
    init {
        isTabletLayout = context.resources.getBoolean(R.bool.is_tablet_layout)
        mediaSession = MediaSessionCompat(context.applicationContext, "media_player")

        Toothpick.inject(this, scope)
        // Whenever the audio focus manager invokes this callback the player pauses; release sets
        // it back to null.
        audioFocusManager.focusCallback = { pause() }
        openMeasurementManager.startMeasurement(context)

        coroutineScope = CoroutineScope(dispatcherProvider.defaultDispatcher + SupervisorJob())
    }

    /**
     * Null whenever viewHolder is null, even if playerHolder still holds a delegate.
     */
    val player: BasePlayer?
        get() = if (viewHolder != null) playerHolder?.player else null

    fun hidePlayerView() {
        viewHolder?.loadingIndicator?.visibility = View.GONE
    }

    /**
     * Does nothing when no renderer is showing; otherwise resets it, unhooks it from its player's
     * listeners, drops its component and removes its view.
     */
    fun clearRenderer() {
        currentRenderer?.let {
            it.reset()
            (it as? PlayerControl)?.let { control ->
                control.playerState?.let { player ->
                    player.removeListener(control)
                    player.removeStatusListener(control)
                }
                control.playerState = null
            }
            (it as? BaseControl)?.let { control ->
                control.component = null
                control.clear()
            }
            viewHolder?.centerContainer?.removeAllViews()
            currentRenderer = null
        }
    }

    /**
     * Attempt to show renderer if there not being shown
     */
    fun showRenderer(renderer: Class<out PlayerKeyHandler>, baseMediaComponent: BaseMediaComponent?, player: BasePlayer?, controlState: ControlState) {
        // isAssignableFrom means a showing renderer of the requested class or any subclass of it
        // is kept as is.
        if (currentRenderer != null && renderer.isAssignableFrom(currentRenderer!!.javaClass)) {
            return  // View is showing
        }
        // hide existing view
        clearRenderer()
        // no view holder
        if (viewHolder == null) {
            // The old renderer has already been cleared here, so without a view holder nothing is
            // shown and currentRenderer stays null.
            return
        }
        // show new view
        val rendererInstance: PlayerKeyHandler = scope.getInstance(renderer) as
                PlayerKeyHandler
        currentRenderer = rendererInstance
        // init view
        val view: View = rendererInstance.createView(this, this)
        val centerContainer: ViewGroup = viewHolder!!.centerContainer
        centerContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (baseMediaComponent != null) {
            (rendererInstance as? BaseControl)?.component = baseMediaComponent
        }

        // The renderer is registered as a listener before notifyReady, so it gets the current
        // status at once and every change after, then a first position from player.latency.
        if (player != null) {
            (rendererInstance as? PlayerControl)?.apply {
                playerState = player
                player.addListener(this)
                notifyReady(player, player.status)
                player.addStatusListener(this)
                onPlaybackPosition(player, player.latency)
            }
        }

        rendererInstance.setKeyEventSink(controlState)

        // The container is made visible only after the view is added and the renderer is wired.
        centerContainer.visibility = View.VISIBLE
    }

    /**
     * On a miss, asks the scope for the class, initializes the delegate when it has no player, and
     * caches it; if the scope throws, null is returned and nothing is cached, so the next call
     * tries again.
     */
    fun getCachedInstance(clazz: Class<*>): PlayerDelegate? {
        var playerImpl = instanceCache[clazz]
        if (playerImpl == null) {
            try {
                // Toothpick throws when no player of this class is bound in the scope
                playerImpl = scope.getInstance(clazz) as PlayerDelegate?
                if (playerImpl?.player == null) {
                    playerImpl?.initialize()
                }
                instanceCache[clazz] = playerImpl
            } catch (ex: Exception) {
            }
        }
        return playerImpl
    }

    /**
     * Detaches the current delegate's view from the side container and stops its audio-focus
     * listener, forgets playerHolder, then shows the thumbnail, loading an image into it only for
     * a Uri splash.
     */
    internal fun showSplash(splash: SplashDescriptor?) {
        val playerHolder = if (viewHolder != null) playerHolder else null
        if (playerHolder != null) {
            player?.removeListener(audioFocusManager.focusHandler)
            viewHolder?.sideContainer?.let { playerGroup ->
                playerHolder.player?.view?.let { playerGroup.removeView(it) }
            }
        }
        if (viewHolder != null) {
            this.playerHolder = null
        }
        val holder = viewHolder
        val thumbnailView = holder?.thumbnailView
        // A null or non-Uri splash starts no image request, but the thumbnail is still made
        // visible below.
        if (thumbnailView != null) {
            val uri = (splash as? SplashDescriptor.Uri)?.uri
            if (uri != null) {
                val imageLoader = ImageLoader.Builder(context).build()
                val request = ImageRequest.Builder(context)
                    .data(uri)
                    .target(thumbnailView)
                    .build()
                imageLoader.enqueue(request)
            }
        }
        holder?.run {
            thumbnailView?.visibility = View.VISIBLE
            sideContainer.invalidate()
        }
    }

    override fun isInPipMode(): Boolean {
        // Picture-in-picture is read only on API 24 and above, and is false when there is no
        // activity.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity?.isInPictureInPictureMode == true
    }


    override fun reset() {
        stopPlayback()
        queue?.stop()
        queue?.playerSession = null
        queue?.playerSettings = null
        queue?.statusListener = null
        queue = null
        currentItem = null
        clearRenderer()
        viewHolder?.thumbnailView?.apply {
            setImageBitmap(null)
            visibility = View.GONE
        }
        showSplash(null)
        // Read after stopPlayback, which already turned LOADING into STOPPED if the load job was
        // still active, so the indicator stays only when LOADING outlived its job.
        if (status == Status.LOADING) {
            showPlayerView()
        } else {
            hidePlayerView()
        }
        setStatus(Status.EMPTY)
    }

    /**
     * Stops the queue, cancels an active load with STOPPED, stops every cached delegate and
     * unregisters the picture-in-picture receiver; it can be called repeatedly.
     */
    fun stopPlayback() {
        queue?.stop()
        if (loadJob?.isActive == true) {
            loadJob?.cancel()
            setStatus(Status.STOPPED)
        }
        for (player in instanceCache.values) {
            player?.player?.stop()
        }
        activity?.let {
            val receiver = pictureInPictureBroadcastReceiver
            try {
                it.unregisterReceiver(receiver)
            }catch (e: IllegalArgumentException){
                // the receiver was not registered
            }
        }

    }

    /**
     * After this the delegate cache is empty and viewHolder is null, so later view calls do
     * nothing and getCachedInstance must fetch fresh delegates.
     */
    override fun release() {
        stopPlayback()
        sideViewPresenter.reset()
        for (player in instanceCache.values) {
            player?.player?.release()
            player?.player = null
        }
        instanceCache.clear()
        viewHolder = null
        mediaSession?.release()
        mediaSession = null
        audioFocusManager.focusCallback = null
    }

    /**
     * Only a PLAYING queue is moved to PAUSED; audio focus is abandoned in every case.
     */
    override fun pause() {
        val queue = queue
        if (queue != null) {
            val queueStatus = queue.status
            if (queueStatus == QueueStatus.PLAYING) {
                queue.updateStatus(QueueStatus.PAUSED)
                queue.currentItem?.notifyStarted()
            }
        }
        audioFocusManager.abandonFocus()

        // PAUSED is reported here only while a load job is running; otherwise the status is left
        // unchanged.
        if (loadJob?.isActive == true) {
            setStatus(Status.PAUSED)
        }
        currentRenderer?.onPause()
    }

    override fun showPlayerView() {
        viewHolder?.loadingIndicator?.visibility = View.VISIBLE
    }

    /**
     * The identity check on completion keeps a superseded job from hiding the indicator: load A
     * then load B cancels A, but loadJob is already B, so A's completion leaves the indicator
     * shown.
     */
    override fun load(item: MediaPlayerItem) {
        // The old job is cancelled and the queue detached before currentItem and LOADING are set,
        // so nothing from the previous item runs against the new one.
        loadJob?.cancel()
        queue?.run {
            stop()
        }
        queue?.run {
            playerSession = null
            playerSettings = null
            statusListener = null
        }
        queue = null
        currentItem = item
        setStatus(Status.LOADING)
        clearRenderer()
        showSplash(null)
        showPlayerView()
        // Any earlier load job was cancelled above. invokeOnCompletion also fires on cancellation
        // or failure, so the loading indicator is hidden however the latest job ends.
        this.loadJob = coroutineScope.launch {
            // Runs on the default dispatcher; the completion handler switches to the main
            // dispatcher to touch views.
            QueueInitializer(this@MediaPlayerImpl, item).run()
        }.also { job ->
            job.invokeOnCompletion { coroutineScope.launch(dispatcherProvider.main) { if (this@MediaPlayerImpl.loadJob === job) hidePlayerView() } }
        }
    }

    @JvmName("changeStatus")
    private fun setStatus(status: Status) {
        // Setting the same status twice is ignored, so listeners are never told a duplicate.
        if (this.status != status) {
            this.status = status

            for (listener in listeners) {
                // Skips a listener removed after this iteration's snapshot was taken.
                if (listeners.contains(listener)) {
                    listener.onStatusChanged(status)
                }
            }

            // Keeps the screen on only while loading, e.g. LOADING sets it true and the next
            // PLAYING sets it false.
            viewHolder?.rootView?.keepScreenOn = status == Status.LOADING
        }
    }
}
