/*
 * Forwards every emission of the service's profileIdFlow except the first to a
 * MediaPlayerFlowCollector built on the service; run stays suspended while collection lasts.
 */
package app.player2

import kotlinx.coroutines.flow.drop
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerFlowCollector
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerService

internal class PlaybackStateCollector(
    private val service: MediaPlayerService
) {
    suspend fun run() {
        val playbackStates = service.profileStoreSupplier.profileIdFlow()
        val shared = playbackStates.drop(1)
        shared.collect(MediaPlayerFlowCollector(service))
    }
}
