/*
 * A queue item that shows a playback error in place of the player. reload() hides the player view,
 * then maps the error through PlaybackIssueMapper to a message, secondary text and icon, and shows
 * them with the error's code in an ErrorControlContent renderer; release() clears that renderer.
 * Layout errors and session errors also get a retry button that runs reload() again, while every
 * other error shows no button.
 */
package com.obnomex.feature.player.domain.queue.item

import app.contract2.ErrorControlContent
import app.contract2.ServiceContract
import app.dispatch.BaseMediaComponent
import app.playback.error.LayoutAssetError
import app.playback.error.LayoutFailedError
import app.playback.error.LayoutTargetError
import app.playback.error.PlaybackError
import app.playback.error.PlaybackIssueMapper
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import javax.inject.Inject

class ErrorQueueItem(val error: PlaybackError, val mediaItem: MediaItem?) : BaseMediaComponent() {

    /**
     * The base release runs first; with no bound MediaPlayerImpl, the ?. call skips clearing the
     * renderer.
     */
    override fun release() {
        super.release()
        (getPlayer() as MediaPlayerImpl?)?.clearRenderer()
    }

    override fun reload() {
        super.reload()
        (getPlayer() as MediaPlayerImpl?)?.let {
            // The player view is hidden before the renderer is shown, so only the error screen
            // remains visible.
            it.hidePlayerView()
        }

        (getPlayer() as MediaPlayerImpl?)?.let {
            val message = PlaybackIssueMapper.toMessage(error, it.context)
            // The secondary message goes into the title slot of ErrorControlContent.
            val title = PlaybackIssueMapper.toSecondaryMessage(error, it.context)
            val icon = PlaybackIssueMapper.toIcon(error)
            // Retry is offered only for the four listed types; e.g. a SessionError gets the
            // button, while an EngineError gets null and the screen shows no action.
            val action =
                if (
                    error is LayoutFailedError ||
                    error is LayoutTargetError ||
                    error is LayoutAssetError ||
                    error is PlaybackError.SessionError
                ) {
                    ErrorControlContent.ErrorAction(
                        it.context.getString(2132017294)
                    ) {
                        // Retry reloads this same item, which hides the view again and rebuilds
                        // the screen from the unchanged error.
                        reload()
                    }
                } else null

            it.showRenderer(
                ServiceContract::class.java,
                this,
                null,
                ErrorControlContent(message, title, icon = icon, button1Action = action, code = error.code)
            )
        }
    }

    /**
     * create() only wraps the error and the optional media item; the factory holds no state.
     */
    class Factory @Inject constructor() {
        fun create(error: PlaybackError, mediaItem: MediaItem?) = ErrorQueueItem(error, mediaItem)
    }
}
