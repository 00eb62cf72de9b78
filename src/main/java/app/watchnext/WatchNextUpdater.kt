/*
 * Keeps a TV watch-next entry in step with playback by reacting to player state notifications. On
 * a pause, the position decides between saving a resume point for the media item's entry and
 * treating playback as finished. Finishing deletes the media item's program through syncWatchNext,
 * then adds the classic item's entry as ended. Other states, and any call while the player reports
 * playing, change nothing.
 */
package app.watchnext

import app.layout2.AbstractRegistrableListener
import app.player4.Completed
import app.player4.MediaPlayer
import app.player4.Paused
import app.player4.PlayerState
import app.playback3.PlaybackEnded
import app.playback3.PlaybackState2
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.data.core.model.player.ChapterType
import com.obnomex.component.watchnext.domain.usecase.AddToWatchNextUseCase
import com.obnomex.component.watchnext.domain.usecase.DeleteFromWatchNextUseCase
import com.obnomex.component.watchnext.domain.usecase.GetWatchNextProgramFromInternalProviderIdUseCase
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import java.util.concurrent.TimeUnit
import com.obnomex.feature.player.domain.config.PlayerConfig

/**
 * The base listener receives the config's watchNextEnabled flag and false; with a null
 * classicItem, finishing only deletes and adds nothing.
 */
class WatchNextUpdater(
    private val playerConfig: PlayerConfig,
    private val mediaItem: MediaItem,
    private val classicItem: ClassicItem?,
    private val addToWatchNext: AddToWatchNextUseCase,
    private val deleteFromWatchNext: DeleteFromWatchNextUseCase,
    private val getWatchNextProgram: GetWatchNextProgramFromInternalProviderIdUseCase
) : AbstractRegistrableListener(
    ((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("watchNextEnabled"),
    false
) {
    override fun notifyReady(player: MediaPlayer, status: PlayerState) {
        when {
            // Nothing is recorded while an ad is playing.
            player.isPlaying -> Unit
            status == Paused -> {
                val position = player.position
                when {
                    // Under two minutes (120000 ms) with no watch-next entry on the media item,
                    // nothing is saved.
                    position < TimeUnit.MINUTES.toMillis(2) && mediaItem.tvWatchNext == null -> Unit
                    // An entry whose program lookup returns null is also skipped under two
                    // minutes; any position of two minutes or more goes on.
                    position < TimeUnit.MINUTES.toMillis(2)
                            && mediaItem.tvWatchNext?.let { getWatchNextProgram(it.programId) } == null -> Unit
                    else -> {
                        // Start of the ending credits, or 95% of the duration when there is no such chapter
                        val ending = if (mediaItem.media.chapters.any { it.type == ChapterType.ENDING_CREDITS }) {
                            // A credits chapter without a start time yields null, which sends the
                            // pause to the resume branch.
                            mediaItem.media.chapters.firstOrNull { it.type == ChapterType.ENDING_CREDITS }?.timeCodeStartInSeconds?.toLong()
                        } else {
                            // Duration is in seconds: 3600 gives an ending of 3420 s, compared
                            // below as 3420000 ms.
                            mediaItem.media.duration?.let { seconds -> (seconds * 0.95).toLong() }
                        }
                        when {
                            // The media item's program is deleted before the classic item's entry
                            // is added as ended.
                            ending != null && position >= TimeUnit.SECONDS.toMillis(ending) -> {
                                syncWatchNext()
                                classicItem?.tvWatchNext?.let {
                                    addToWatchNext(
                                        it, PlaybackEnded
                                    )
                                }
                            }

                            else -> {
                                // The resume point is set 5 s back, so a pause at 600000 ms stores
                                // 595000; a null duration is sent as 0.
                                mediaItem.tvWatchNext?.also {
                                    addToWatchNext(
                                        it,
                                        PlaybackState2.Continue(
                                            lastPlaybackPositionInMillis = position - TimeUnit.SECONDS.toMillis(
                                                5
                                            ),
                                            durationInMillis = TimeUnit.SECONDS.toMillis(
                                                mediaItem.media.duration ?: 0L
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Completed finishes the same way as passing the ending point while paused.
            status == Completed -> {
                syncWatchNext()
                classicItem?.tvWatchNext?.let { addToWatchNext(it, PlaybackEnded) }
            }

            else -> Unit
        }
    }

    /**
     * Looks up the program by the entry's programId and deletes it by the found id; a missing
     * entry or a null lookup does nothing.
     */
    fun syncWatchNext() {
        (mediaItem.tvWatchNext?.programId)
            ?.let(getWatchNextProgram::invoke)
            ?.let { program ->
                deleteFromWatchNext(program.id)
            }
    }
}
