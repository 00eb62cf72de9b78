package app.dispatch

import android.content.Context
import com.torvetia.app.sdk.J_2
import O4.l_2

/** Puts the loaded album art into the media session metadata. */
class AlbumArtListener(private val controller: AbstractPlaybackController, private val context: Context) : g5.c_2 {
    override fun a(request: l_2?) {

    }

    /**
     * Writes into the shared metadata builder, so the art stays in every later build. The art is
     * published only while a media session is attached.
     */
    override fun b(request: l_2?) {
        val state = this.controller.sessionState
        val bitmap = Y.x_2.f0(J_2.h(request, this.context.resources))
        val builder = state.metadataBuilder
        builder.putBitmap("android.media.metadata.ALBUM_ART", bitmap)
        val mediaSession = state.mediaSession
        if (mediaSession != null) {
            mediaSession.setMetadata(builder.build())
        }
    }

    override fun c(request: l_2?) {

    }

}
