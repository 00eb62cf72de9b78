package app.player2

import Su.u_2
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerFlowCollector
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerService

class PlaybackStateCollector(
    private val service: MediaPlayerService
) {
    suspend fun run() {
        val playbackStates = service.profileStoreSupplier.observe()
        val shared = u_2.j(playbackStates, 1)
        // Suspends while collecting; each value is handed to MediaPlayerFlowCollector.
        shared.collect(MediaPlayerFlowCollector(service))
    }
}
