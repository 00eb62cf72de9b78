/*
 * Connects the bound player to an Android media session and keeps the session's metadata in step
 * with playbackState. attachPlayer registers listeners on the player and session, stores them in
 * sessionState and publishes metadata, and detachPlayer removes those same stored references and
 * resets the session to its defaults. notifyReady attaches on Prepared and detaches on Completed
 * or Error, and release detaches first. updateMetadata publishes the text fields at once, while
 * album art arrives later through AlbumArtListener, which writes into the same shared metadata
 * builder.
 */
package app.dispatch

import app.player.model.MediaSessionContent
import app.player4.Completed
import app.player4.MediaPlayer
import app.player4.PlayerState
import app.player4.Prepared
import app.playback.error.PlaybackError
import app.fade.PlaybackLifecycle
import app.config7.PlaybackStateReporter
import player.base.BasePlayer
import coil3.ImageLoader
import coil3.request.ImageRequest
import com.obnomex.feature.player.domain.queue.item.model.SplashDescriptor
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import java.util.concurrent.TimeUnit

abstract class AbstractPlaybackController @JvmOverloads constructor(descriptor: SplashDescriptor? = null) : AbstractMediaComponent(descriptor) {
    val sessionState: PlaybackStateReporter = PlaybackStateReporter()
    /**
     * Starts with only an action mask; setAvailableActions replaces it and keeps the other fields.
     */
    var playbackState: MediaSessionContent = MediaSessionContent(519L)
    val listener: MediaSessionCallback = MediaSessionCallback(this)

    open val duration: Long? get() = null

    /**
     * The player is stopped and the error shown only when one is bound, but the session is
     * detached in every case, so no stale listeners remain.
     */
    open fun onPlayerError(mediaPlayerError: PlaybackError.SessionError) {
        if (this.boundPlayer != null) {
            this.boundPlayer?.stop()
            this.showError(mediaPlayerError)
        }
        this.detachPlayer()
    }

    /**
     * MediaSessionContent is rebuilt with the new mask and every other field copied. The mask is
     * also written to sessionState at once, so it takes effect without calling updateMetadata.
     */
    fun setAvailableActions(actions: Long) {
        val oldState = this.playbackState
        this.playbackState = MediaSessionContent(actions, oldState.title, oldState.description, oldState.subtitle, oldState.albumArtUri, oldState.liveStartTimestamp)
        this.sessionState.availableActions = actions
    }

    /**
     * The builder lives in sessionState and keeps earlier keys between calls, so a null duration
     * leaves any DURATION it already held. Metadata may be published twice: once with the text
     * fields, then again once the art is cleared or loaded.
     */
    fun updateMetadata() {
        val currentState = this.playbackState
        val state = this.sessionState
        state.availableActions = currentState.availableActions
        val title: String? = currentState.title
        val description: String? = currentState.description
        val subtitle: String? = currentState.subtitle
        val artUri = currentState.albumArtUri
        val duration: Long? = this.duration
        val builder = state.metadataBuilder
        builder.putString("android.media.metadata.DISPLAY_TITLE", title)
        builder.putString("android.media.metadata.DISPLAY_DESCRIPTION", description)
        builder.putString("android.media.metadata.DISPLAY_SUBTITLE", subtitle)
        builder.putString("android.media.metadata.ALBUM_ART_URI", artUri?.toString())
        if (duration != null) {
            builder.putLong("android.media.metadata.DURATION", duration)
        }
        // The standard TITLE and ARTIST keys repeat the display title and subtitle.
        builder.putString("android.media.metadata.TITLE", title)
        builder.putString("android.media.metadata.ARTIST", subtitle)
        val mediaSession = state.mediaSession
        if (mediaSession != null) {
            mediaSession.setMetadata(builder.build())
        }
        // With no art URI, the bitmap is cleared and metadata published again, so art from an
        // earlier item does not stay on the session.
        if (this.playbackState.albumArtUri == null) {
            builder.putBitmap("android.media.metadata.ALBUM_ART", null)
            val session2 = state.mediaSession
            if (session2 != null) {
                session2.setMetadata(builder.build())
                return
            }
            return
        }
        val context = this.context
        if (context != null) {
            // The load is asynchronous; AlbumArtListener adds the bitmap when it finishes. With no
            // context, no load is made and the builder keeps its previous bitmap.
            val imageLoader = ImageLoader.Builder(context).build()
            val request = ImageRequest.Builder(context)
            request.data(this.playbackState.albumArtUri)
            request.target(AlbumArtListener(this, context))
            imageLoader.enqueue(request.build())
        }
    }

    /**
     * The playback controller must be a MediaPlayerImpl for the cast to succeed. The player and
     * session are stored so that detachPlayer can remove exactly these listeners. Metadata is
     * refreshed even when no player is bound.
     */
    fun attachPlayer() {
        val player = this.boundPlayer
        if (player != null) {
            val controller = this.playbackController
            val mediaSession = if (controller != null) (controller as MediaPlayerImpl).mediaSession else null
            val state = this.sessionState
            val basePlayer = player as BasePlayer
            basePlayer.addStatusListener(state.playerEventListener)
            basePlayer.addListener(state.playbackListener)
            if (mediaSession != null) {
                mediaSession.addOnActiveChangeListener(state.activeChangeListener)
            }
            val callback = this.listener
            // Only an active session receives the callback right away.
            if (mediaSession != null && mediaSession.isActive) {
                mediaSession.setCallback(callback, null)
            }
            state.player = player
            state.mediaSession = mediaSession
            state.mediaSessionCallback = callback
        }
        this.updateMetadata()
    }

    /**
     * Works from the references stored by attachPlayer, not from boundPlayer. After one call they
     * are all null, so a second call does nothing.
     */
    fun detachPlayer() {
        val state = this.sessionState
        val player = state.player
        if (player != null) {
            val basePlayer = player as BasePlayer
            basePlayer.removeStatusListener(state.playerEventListener)
            basePlayer.removeListener(state.playbackListener)
        }
        val mediaSession = state.mediaSession
        if (mediaSession != null) {
            mediaSession.removeOnActiveChangeListener(state.activeChangeListener)
            mediaSession.setCallback(null, null)
            mediaSession.setMetadata(state.defaultMetadata)
            mediaSession.setPlaybackState(state.defaultPlaybackState)
        }
        state.mediaSessionCallback = null
        state.mediaSession = null
        state.player = null
    }

    /**
     * Other states leave the session as it is.
     */
    override fun notifyReady(player: MediaPlayer?, status: PlayerState) {
        super.notifyReady(player, status)
        if (status == Prepared) {
            this.attachPlayer()
            return
        }
        if (status == Completed || status is PlayerState.Error) {
            this.detachPlayer()
        }
    }

    override fun release() {
        this.detachPlayer()
        super.release()
    }

    companion object {
        @JvmStatic
        fun findQueue(controller: AbstractPlaybackController): PlaybackLifecycle? {
            // The cast needs the player to be a MediaPlayerImpl; a renderer that is not a
            // PlaybackLifecycle gives null.
            val player = controller.getPlayer()
            val renderer = if (player != null) (player as MediaPlayerImpl).currentRenderer else null
            return renderer as? PlaybackLifecycle
        }

        /** Seeks [player] to [position], kept between the start given in [seconds] (or 0) and the end. */
        @JvmStatic
        fun applySeekPosition(controller: AbstractPlaybackController, player: MediaPlayer, position: Long, seconds: Long?) {
            // With seconds = 5 the start is 5000 ms; for a duration of 60000, position 2000 seeks
            // to 5000. If the start is at or past the duration, no seek happens.
            if (seconds != null) {
                val startMillis = TimeUnit.SECONDS.toMillis(seconds)
                if (startMillis < player.duration) {
                    player.seekTo(position.coerceIn(startMillis, player.duration))
                    return
                }
            } else if (player.bufferedPosition > 0L) {
                // Without a start, the position is capped at what is buffered: with 30000
                // buffered, 45000 seeks to 30000. Nothing is buffered means no seek.
                player.seekTo(position.coerceIn(0L, player.bufferedPosition))
            }
        }
    }
}
