/*
 * Runs one of six player commands chosen by kind: play/pause toggle, jump 15 seconds forward or
 * back, next or previous chapter, and seek to a fraction. Each invocation reads the current
 * content, position and duration from the view model's playback manager, then seeks or drives the
 * media player. The toggle, the 15-second jumps and the fraction seek also report to
 * playerControlTaggingPlan, with the position in whole seconds. The fraction seek depends on
 * playbackSpeedFlow having been set first, which PlaybackControlConsumer does in its fallback
 * branch.
 */
package player.functions

import app.playback.model.LayoutPlaybackContent
import app.playback2.NoSleepMode
import app.playback.model.SleepMode
import app.util3.findChapterAt
import app.util3.indexOfChapterAt
import com.obnomex.feature.player.domain.mediaplayer.PlaybackManager
import com.obnomex.feature.player.presentation.playbackcontrol.viewmodel.PlaybackViewModel
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * kind is fixed at construction, so the same instance repeats that one command on every invoke.
 */
internal class PlaybackControlAction(private val viewModel: PlaybackViewModel, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            // 0: if playing -> pause, else if paused -> resume
            0 -> with(viewModel.playbackManager) {
                // Only PLAYING and PAUSED act; every other state falls to the else branch and does
                // nothing.
                when (playbackState.value) {
                    PlaybackManager.PlaybackState.PLAYING -> {
                        currentContent.value?.let {
                            // Tracking happens before the player is touched, so the reported
                            // second is the position at the moment of the tap; toSeconds
                            // truncates, so 61500 ms reports 61.
                            viewModel.playerControlTaggingPlan.trackPause(
                                it.entityType,
                                it.entityId,
                                it.trackEntity,
                                null,
                                TimeUnit.MILLISECONDS.toSeconds(position.value)
                            )
                        }
                        // Radio content: move the player to its live position before pausing
                        if ((currentContent.value as? LayoutPlaybackContent)?.entityType == "radio") {
                            mediaPlayer?.let { it.seekTo(it.livePosition()) }
                        }
                        mediaPlayer?.prepare()
                    }

                    PlaybackManager.PlaybackState.PAUSED -> {
                        currentContent.value?.let {
                            viewModel.playerControlTaggingPlan.trackPlay(
                                it.entityType,
                                it.entityId,
                                it.trackEntity,
                                null,
                                TimeUnit.MILLISECONDS.toSeconds(position.value)
                            )
                        }
                        mediaPlayer?.finishPlayback()
                    }

                    else -> Unit
                }
            }
            // 1: +15sec
            1 -> with(viewModel.playbackManager) {
                currentContent.value?.let {
                    viewModel.playerControlTaggingPlan.trackForward(
                        it.entityType,
                        it.entityId,
                        it.trackEntity,
                        null,
                        TimeUnit.MILLISECONDS.toSeconds(position.value)
                    )
                }
                // Adds 15000 ms to the current position, so 20000 becomes 35000; the max with 0
                // only matters for a negative position.
                seek(max(position.value + 15000L, 0L))
            }
            // 2: next chapter
            2 -> with(viewModel.playbackManager) {
                // An end-of-chapter sleep mode is reset to NoSleepMode before jumping, and other
                // sleep modes are kept.
                if (sleepMode() is SleepMode.EndOfChapter) {
                    setSleepMode(NoSleepMode)
                }
                val content = currentContent.value
                val chapters = content?.chapters
                // The next index is the current chapter index plus one, capped at the last
                // chapter: with 4 chapters and the position in index 3, it stays 3 and the seek
                // restarts the last chapter. A position that matches no chapter gives index 0.
                val index = if (chapters != null) {
                    indexOfChapterAt(position.value, chapters)
                        ?.plus(1)
                        ?.let { min(it, chapters.size - 1) } ?: 0
                } else {
                    0
                }
                // With null chapters, the chapter is null and the seek goes to 0 ms.
                val chapter = chapters?.get(index)
                val chapterTimeStartInMillis = chapter?.timeCodeStartInSeconds ?: 0
                // Start times are in seconds, so multiplying by 1000 gives milliseconds, matching
                // the position units; 90 becomes 90000.
                seek(chapterTimeStartInMillis * 1000L)
            }
            // 3: previous chapter
            3 -> with(viewModel.playbackManager) {
                val sleepMode = sleepMode()
                if (sleepMode is SleepMode.EndOfChapter) {
                    setSleepMode(NoSleepMode)
                }
                val content = currentContent.value
                val chapters = content?.chapters
                val currentChapter = if (chapters != null) findChapterAt(position.value, chapters) else null
                // Without chapters, or without a chapter at the position, the current chapter
                // start counts as 0.
                val currentChapterTimeStart = currentChapter?.timeCodeStartInSeconds ?: 0
                // Integer division drops the sub-second part: 65900 ms becomes 65 seconds.
                val currentTime = position.value / 1000

                // More than three seconds into the chapter restarts it: at 65 s in a chapter
                // starting at 60 s, the difference of 5 exceeds 3, so it seeks to 60000 ms; at 62
                // s it goes to the previous chapter instead.
                if (currentTime - currentChapterTimeStart > 3) {
                    seek(currentChapterTimeStart * 1000L)
                } else {
                    // The previous index is clamped at 0, so in the first chapter the seek lands
                    // on that chapter's own start.
                    val index = (if (chapters != null) indexOfChapterAt(position.value, chapters) else null)
                        ?.minus(1)
                        ?.coerceAtLeast(0) ?: 0
                    val chapter = chapters?.get(index)
                    val chapterTimeStartInMillis = chapter?.timeCodeStartInSeconds ?: 0
                    seek(chapterTimeStartInMillis * 1000L)
                }
            }
            // 4: change seek position
            4 -> with(viewModel.playbackManager) {
                // playbackSpeedFlow is read here as the fraction of the seek range, as written by
                // PlaybackControlConsumer's fallback branch.
                val seekPositionWindowValue = viewModel.playbackSpeedFlow
                val content = currentContent.value
                val currentChapter = content?.chapters?.let { findChapterAt(position.value, it) }

                // Within a chapter, the fraction spans only that chapter: fraction 0.5 in a
                // chapter from 60 to 180 s gives 0.5 × 120 + 60 = 120 s, or 120000 ms.
                val seekPositionInMillisecond = if (
                    content != null &&
                    content.chapters != null &&
                    currentChapter != null
                ) {
                    val startCurrentChapter = currentChapter.timeCodeStartInSeconds
                    val offsetSecondsInCurrentChapter =
                        seekPositionWindowValue.value * (currentChapter.timeCodeEndInSeconds.toLong() - startCurrentChapter)
                    val seekPositionInSecond = offsetSecondsInCurrentChapter + startCurrentChapter
                    seekPositionInSecond * 1000L
                } else {
                    // Without chapters, the fraction applies to the whole duration: 0.25 of 400000
                    // ms is 100000 ms.
                    duration.value * seekPositionWindowValue.value
                }
                // The product is a floating value, and toLong truncates any fraction of a
                // millisecond.
                seek(seekPositionInMillisecond.toLong())

                currentContent.value?.let {
                    // The direction check always uses the whole-duration product, even when the
                    // seek above used chapter bounds; a product below the position reports
                    // trackSeekTo, otherwise trackSeekToEnd.
                    val newPosition = duration.value * seekPositionWindowValue.value
                    if (newPosition < position.value) {
                        viewModel.playerControlTaggingPlan.trackSeekTo(
                            it.entityType,
                            it.entityId,
                            it.trackEntity,
                            null,
                            TimeUnit.MILLISECONDS.toSeconds(position.value)
                        )
                    } else {
                        viewModel.playerControlTaggingPlan.trackSeekToEnd(
                            it.entityType,
                            it.entityId,
                            it.trackEntity,
                            null,
                            TimeUnit.MILLISECONDS.toSeconds(position.value)
                        )
                    }
                }
            }
            // other: -15sec
            else -> with(viewModel.playbackManager) {
                currentContent.value?.let {
                    viewModel.playerControlTaggingPlan.trackBackward(
                        it.entityType,
                        it.entityId,
                        it.trackEntity,
                        null,
                        TimeUnit.MILLISECONDS.toSeconds(position.value)
                    )
                }
                // Subtracts 15000 ms and clamps at 0, so at 10000 ms it seeks to 0 rather than
                // -5000.
                seek(max(position.value - 15000L, 0L))
            }
        }
        // Function0<Any> requires a value, and Unit is returned for every kind.
        return Unit
    }
}
