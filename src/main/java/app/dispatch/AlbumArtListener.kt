/*
 * Receives the image that updateMetadata requests; only a successful load changes anything, while
 * start and error leave the session's current art untouched.
 */
package app.dispatch

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import coil3.Image
import coil3.asDrawable
import coil3.target.Target

/** Puts the loaded album art into the media session metadata. */
class AlbumArtListener(private val controller: AbstractPlaybackController, private val context: Context) : Target {
    override fun onStart(request: Image?) {

    }

    override fun onSuccess(request: Image) {
        val state = this.controller.sessionState
        val bitmap = request.asDrawable(this.context.resources).toBitmap()
        val builder = state.metadataBuilder
        builder.putBitmap("android.media.metadata.ALBUM_ART", bitmap)
        // If the player was detached before the load finished, the session is null and the bitmap
        // stays only in the builder.
        val mediaSession = state.mediaSession
        if (mediaSession != null) {
            mediaSession.setMetadata(builder.build())
        }
    }

    override fun onError(request: Image?) {

    }

}
