/*
 * Builds the playback queue for one item through the player's use case and stores it on the
 * player. It wires the player in as the queue's session, settings and status listener, and only
 * then starts PlayerStatusCoroutine.
 */
package app.player2

import com.obnomex.feature.player.domain.mediaplayer.model.MediaPlayerItem
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import kotlinx.coroutines.withContext

class QueueInitializer(
    private val mediaPlayer: MediaPlayerImpl,
    private val mediaItem: MediaPlayerItem
) {

    suspend fun run() {
        val playbackQueue =
            mediaPlayer.createQueueUseCase.createQueue(
                mediaPlayer,
                mediaItem
            )



        mediaPlayer.queue = playbackQueue

        // branche les callbacks du lecteur sur la file
        playbackQueue.playerSession = mediaPlayer
        playbackQueue.playerSettings = mediaPlayer
        playbackQueue.statusListener = mediaPlayer.action
        // That last step runs on the main dispatcher, and run resumes once it returns.
        withContext(
            mediaPlayer.dispatcherProvider.main
        ) {
            PlayerStatusCoroutine(mediaPlayer, null).invoke(this, null)
        }
    }
}
