/*
 * Controls playback of one audio item. reload() sets the player event listener, the playback state
 * and the shared PlaybackManager's content, then links PlaybackManager to the bound BasePlayer as
 * listener, status listener and media player and starts it; for radio items it also subscribes
 * listener2 to the player's PlaybackMetadataHolder. release() undoes these links in turn.
 * createSubComponents adds reporters and, when heartbeat is enabled, a heartbeat reporter whose
 * tracker sink sends refused sessions to handleMediaSessionError. Engine errors and session errors
 * take the same path: save the resume position, report to playerTaggingPlan, and store only the
 * first error in playbackManager.playbackAlert.
 */
package com.obnomex.feature.player.domain.queue.item

import analytics.AnalyticsTrackerProvider
import app.playback.model.toPlaybackContent
import layoutcache.LayoutCacheSupplier
import app.callback2.CallbackMarkerB
import callbacks.LayoutListener
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.mediaplayer.PlaybackManager
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.dispatch.AbstractPlaybackController
import app.layout2.AbstractRegistrableListener
import app.dispatch.MediaUrlUpdater
import app.drm3.DrmMetaData
import app.playback.error.PlaybackError
import app.playback.error.PlaybackIssueMapper
import heartbeat.HeartbeatReporterFactory
import app.heartbeat4.HeartbeatTracker
import app.heartbeat5.NotAllowed
import lists.ListBuffer
import app.player.mapping.MediaItemMapper
import playback.PlaybackMetadataHolder
import app.player4.MediaPlayer
import app.player4.PlayerState
import playback.resource.UriResource
import app.tag.MediaContent
import layout2.BagListener
import app.player.util.getFirstClassicItem
import player.base.BasePlayer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * itemData, playbackListener and playbackTracker are per item; the other dependencies arrive
 * through Factory.
 */
class AudioQueueItem(
    val itemData: MediaContent,
    val playbackListener: AnalyticsTrackerProvider?,
    val playerConfig: PlayerConfig,
    val reporterCreator: ListBuffer,
    val playerTaggingPlan: LayoutListener,
    val playbackManager: PlaybackManager,
    val playbackTracker: BagListener,
    val heartbeatReporterFactory: HeartbeatReporterFactory,
    val layoutCacheSupplier: LayoutCacheSupplier,
) : AbstractPlaybackController() {

    /**
     * Filled by reload() from the layout cache and null before then, or when the layout or its
     * first classic item is missing; createSubComponents passes whatever value it holds at that
     * moment.
     */
    var classicItem: ClassicItem? = null

    // Metadata Item Playback
    var listenerRegistry: PlaybackMetadataHolder? = null
    /**
     * Tied to this item; added to the metadata holder's listeners only for radio items and removed
     * again in release().
     */
    val listener2 = MediaUrlUpdater(this)

    init {
        // The resume point's seconds become milliseconds, e.g. 30 gives 30000; a null one gives 0.
        val start = TimeUnit.SECONDS.toMillis(itemData.mediaItem.media.progress.tcResume?.toLong() ?: 0L)
        // A negative resume point is clamped to 0, e.g. -5 gives -5000, which becomes 0.
        resumePositionMs = if (start >= 0) start else 0
    }

    override val componentClass: Class<*> = CallbackMarkerB::class.java

    /**
     * Only an Error state is acted on here; every other state just goes to the base class.
     */
    override fun notifyReady(player: MediaPlayer?, state: PlayerState) {
        super.notifyReady(player, state)
        if (state is PlayerState.Error) {
            saveResumePosition()
            val error = PlaybackError.EngineError(state.error)
            playerTaggingPlan.onCarouselLoaded(
                itemData.entityType,
                itemData.entityId,
                PlaybackIssueMapper.toDisplayModel(error),
                playbackController?.isInPipMode() == true
            )
            // compareAndSet writes only while the alert is null, so the first error is kept and
            // later ones do not overwrite it.
            playbackManager.playbackAlert.compareAndSet(null, error)
        }
    }

    /**
     * Tears down what reload() and createSubComponents set up, and only afterwards reports the
     * item as hidden.
     */
    override fun release() {
        super.release()

        this.listenerRegistry?.listeners?.remove(listener2)
        this.listenerRegistry = null
        // Resets the session sink set in createSubComponents so a late refusal no longer reaches
        // this item.
        (playbackTracker as HeartbeatTracker).sink = { }
        playbackManager.audioFocusManager.focusCallback = null
        playbackManager.mediaPlayer?.removeListener(playbackManager)
        playbackManager.mediaPlayer?.removeStatusListener(playbackManager)
        // Clearing the manager's player after removing both listeners leaves it holding no
        // reference to this item's player.
        playbackManager.mediaPlayer = null
        playerTaggingPlan.onCarouselHidden(
            itemData.entityType,
            itemData.entityId,
            itemData.mediaItem.analytics
        )
    }

    /**
     * The event listener, playbackState and the manager's content are all set before
     * super.reload(), so they are already in place for anything the base reload does.
     */
    override fun reload() {
        boundPlayer?.setEventListener(playbackListener)

        this.playbackState = MediaItemMapper.toMediaEntry(itemData.mediaItem)
        playbackManager.setPlaybackContent(itemData.toPlaybackContent())
        super.reload()

        // If no player is bound, none of the wiring below happens; a bound player that is not a
        // BasePlayer makes this cast throw.
        val player2 = boundPlayer as BasePlayer?
        if (player2 != null) {
            playbackManager.audioFocusManager.focusCallback = playbackManager.callbackAdapter
            playbackManager.mediaPlayer = player2
            player2.addListener(playbackManager)
            // This reads the player assigned two lines above, so it adds the status listener to
            // player2.
            playbackManager.mediaPlayer?.addStatusListener(playbackManager)
            player2.start()

            // Only radio items subscribe to stream metadata updates; for these items the duration
            // getter returns -1.
            if (this.itemData.entityType == RADIO) {
                this.listenerRegistry =
                    player2.findComponent(PlaybackMetadataHolder::class.java)
                this.listenerRegistry?.listeners?.add(this.listener2)
            }
        }

        // getFirstClassicItem runs only when the cache returns a layout for the handle; otherwise
        // the field is reset to null.
        this.classicItem =
            layoutCacheSupplier.getLayout(itemData.layoutCacheHandle)?.let {
                it.getFirstClassicItem()
            }
    }

    override fun showError(error: PlaybackError) {}

    override fun startRendering() {
    }

    override fun pauseRendering() {
    }

    /**
     * The reporters get the entity, media item, current classicItem and asset URI. The cast to
     * PlayerConfigImpl throws if PlayerConfig is bound to another implementation.
     */
    override fun createSubComponents(): List<AbstractRegistrableListener> =
        ArrayList<AbstractRegistrableListener>().apply {
            addAll(
                reporterCreator.collectReporters(
                    itemData.entityType,
                    itemData.entityId,
                    itemData.mediaItem,
                    classicItem,
                    itemData.assetContent.toUri()
                )
            )
            // The sink is set before the heartbeat reporter is created, and it casts every value
            // it receives to NotAllowed.
            if ((playerConfig as PlayerConfigImpl).isHeartbeatEnabled) {
                // A refused session (NotAllowed) ends up in this item's session-error path.
                (playbackTracker as HeartbeatTracker).sink = { handleMediaSessionError(this@AudioQueueItem, PlaybackError.SessionError((it as NotAllowed).error)) }
                this.add(
                    heartbeatReporterFactory.create(
                        itemData.assetContent.toUri().toString(),
                        playbackTracker,
                        itemData.mediaItem.action?.analytics
                    )
                )
            }
        }

    /**
     * DRM metadata is built only when the asset has a DRM config, and always with false as its
     * flag; the resume position is the one fixed in init or saved on error.
     */
    override fun getPlaybackParams() =
        UriResource(
            itemData.assetContent.toUri(),
            resumePositionMs,
            itemData.assetContent.asset.drm?.config?.let { DrmMetaData(it, false) },
            itemData.isSoftwareDrm
        )

    /**
     * Radio yields the -1 marker; otherwise this returns the bound player's bufferedPosition, or
     * null when no player is bound.
     */
    override val duration: Long? get() {
        return if (itemData.entityType == RADIO) -1L
        else {
            val player = boundPlayer ?: return null
            player.bufferedPosition
        }
    }

    companion object {
        private const val RADIO = "radio"

        /**
         * Static so that the heartbeat sink lambda can call it with the item. It follows the same
         * steps as the error branch of notifyReady, then also calls onPlayerError.
         */
        @JvmStatic
        fun handleMediaSessionError(
            component: AudioQueueItem,
            mediaSessionError: PlaybackError.SessionError
        ) {
            component.saveResumePosition()
            component.playerTaggingPlan.onCarouselLoaded(
                component.itemData.entityType,
                component.itemData.entityId,
                PlaybackIssueMapper.toDisplayModel(mediaSessionError),
                component.playbackController?.isInPipMode() == true
            )
            component.playbackManager.playbackAlert.compareAndSet(null, mediaSessionError)
            component.onPlayerError(mediaSessionError)
        }
    }

    /**
     * Holds the injected dependencies that every AudioQueueItem shares; only the per-item values
     * come from elsewhere.
     */
    class Factory
    @Inject
    constructor(
        val playerConfig: PlayerConfig,
        val reporterCreator: ListBuffer,
        val playerTaggingPlan: LayoutListener,
        val playbackManager: PlaybackManager,
        val heartbeatReporterFactory: HeartbeatReporterFactory,
        val layoutCacheSupplier: LayoutCacheSupplier,
    )
}
