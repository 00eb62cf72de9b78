/*
 * Handles one-argument callbacks from the playback controls, chosen by kind, with the argument
 * cast to the type that kind expects. Kinds 0 to 2 only report a toggle to
 * playerControlTaggingPlan, with the content's ids and current position, and change no player
 * state. Kinds 3 to 5 and the fallback change state in the playback manager or view model: chapter
 * seek, speed, sleep mode and seek fraction. The fallback writes playbackSpeedFlow, which
 * PlaybackControlAction reads when seeking to a fraction.
 */
package player.functions

import app.playback.model.EndOfEpisode
import app.playback2.NoSleepMode
import app.playback.model.SleepMode
import app.playback.model.toApiValue
import app.playback.ui.ChapterItem
import app.playback.ui.EndOfEpisodeItem
import app.playback.ui.NoSleepModeItem
import app.playback.ui.SleepModeItem
import com.obnomex.feature.player.presentation.playbackcontrol.viewmodel.PlaybackViewModel
import java.util.concurrent.TimeUnit

/**
 * kind fixes which callback this instance handles, and value must match that kind's expected type.
 */
internal class PlaybackControlConsumer(private val viewModel: PlaybackViewModel, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            // 0: speed mode toggled
            0 -> {
                // The bare cast both checks the type and smart-casts value to Boolean for the
                // branch; a non-Boolean throws ClassCastException.
                value as Boolean
                with(viewModel.playbackManager) {
                    // With no current content nothing is tracked, and the toggle itself changes no
                    // player state here.
                    currentContent.value?.let {
                        if (value) {
                            // Speed and sleep events also carry the current speed and the sleep
                            // mode's API value, read at the time of the toggle.
                            viewModel.playerControlTaggingPlan.trackSpeedOn(
                                it.entityType,
                                it.entityId,
                                it.trackEntity,
                                TimeUnit.MILLISECONDS.toSeconds(position.value),
                                playbackSpeed.value,
                                sleepMode().toApiValue()
                            )
                        } else {
                            viewModel.playerControlTaggingPlan.trackSpeedOff(
                                it.entityType,
                                it.entityId,
                                it.trackEntity,
                                TimeUnit.MILLISECONDS.toSeconds(position.value),
                                playbackSpeed.value,
                                sleepMode().toApiValue()
                            )
                        }
                    }
                }
            }
            // 1: sleep mode toggled
            1 -> {
                value as Boolean
                with(viewModel.playbackManager) {
                    currentContent.value?.let {
                        if (value) {
                            viewModel.playerControlTaggingPlan.trackSleepModeOn(
                                it.entityType,
                                it.entityId,
                                it.trackEntity,
                                TimeUnit.MILLISECONDS.toSeconds(position.value),
                                playbackSpeed.value,
                                sleepMode().toApiValue()
                            )
                        } else {
                            viewModel.playerControlTaggingPlan.trackSleepModeOff(
                                it.entityType,
                                it.entityId,
                                it.trackEntity,
                                TimeUnit.MILLISECONDS.toSeconds(position.value),
                                playbackSpeed.value,
                                sleepMode().toApiValue()
                            )
                        }
                    }
                }
            }
            // 2: favorite toggled
            2 -> {
                value as Boolean
                with(viewModel.playbackManager) {
                    // Favorite tracking uses the same argument shape as the control-action
                    // tracking calls, with null before the position in seconds.
                    currentContent.value?.let {
                        if (value) {
                            viewModel.playerControlTaggingPlan.trackFavoriteOn(
                                it.entityType,
                                it.entityId,
                                it.trackEntity,
                                null,
                                TimeUnit.MILLISECONDS.toSeconds(position.value)
                            )
                        } else {
                            viewModel.playerControlTaggingPlan.trackFavoriteOff(
                                it.entityType,
                                it.entityId,
                                it.trackEntity,
                                null,
                                TimeUnit.MILLISECONDS.toSeconds(position.value)
                            )
                        }
                    }
                }
            }
            // 3: seek to a chapter
            3 -> {
                value as ChapterItem
                // Chapter start seconds become milliseconds: a start of 90 s gives 90000.
                TimeUnit.SECONDS.toMillis(value.timeCodeStartInSeconds).let { newPosition ->
                    with(viewModel.playbackManager) {
                        currentContent.value?.let {
                            // The last flag is true when the target lies after the current
                            // position, e.g. 90000 against 30000; a target equal to the current
                            // position counts as not forward.
                            viewModel.playerControlTaggingPlan.trackChapterSeek(
                                it.entityType,
                                it.entityId,
                                it.trackEntity,
                                TimeUnit.MILLISECONDS.toSeconds(position.value),
                                newPosition > position.value
                            )
                        }
                        // The seek comes after tracking, so the reported position is the one
                        // before the jump.
                        seek(newPosition)
                    }
                }
            }
            // 4: change playback speed
            4 -> {
                value as Float
                with(viewModel.playbackManager) {
                    // The chosen value is stored in mutablePlaybackSpeed, and the same value is
                    // passed to the media player's setVolume when a player exists.
                    mutablePlaybackSpeed.value = value
                    mediaPlayer?.setVolume(value)
                }
            }
            // 5: change sleep mode
            5 -> {
                value as SleepModeItem
                // Each UI item maps to one domain sleep mode: end-of-chapter keeps its chapter
                // index and delay keeps its length in milliseconds. The when is used as an
                // argument, so it must cover every SleepModeItem subtype to compile.
                viewModel.playbackManager.setSleepMode(
                    when (value) {
                        is NoSleepModeItem -> NoSleepMode
                        is EndOfEpisodeItem -> EndOfEpisode
                        is SleepModeItem.EndOfChapter -> SleepMode.EndOfChapter(value.sleepModeChapterIndex)
                        is SleepModeItem.Delay -> SleepMode.Delay(value.valueInMillis)
                    }
                )
            }
            // other: update the seek position value
            else -> {
                // The float stored in playbackSpeedFlow is the fraction that PlaybackControlAction
                // kind 4 multiplies by the chapter length or duration, so it must be set before
                // that action runs.
                value as Float
                with(viewModel) {
                    val newPlaybackSpeed = value
                    playbackSpeedFlow.value = newPlaybackSpeed
                }
            }
        }
        // Unit is returned for every kind to satisfy Function1<Any?, Any>.
        return Unit
    }
}
