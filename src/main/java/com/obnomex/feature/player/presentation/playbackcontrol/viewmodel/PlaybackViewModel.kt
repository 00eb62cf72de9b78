/*
 * Exposes playback state and control handlers for the playback control UI. The constructor reads
 * the playback speed list and the sleep mode options from the config once. It then combines seven
 * PlaybackManager and sleep mode flows into one PlaybackState LiveData. The click handlers are
 * built with a reference to this view model, and two helpers look up the current chapter title and
 * filter the sleep mode options.
 */
package com.obnomex.feature.player.presentation.playbackcontrol.viewmodel

import analytics.PlayerControlTaggingPlan
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.util3.findChapterAt
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.mediaplayer.PlaybackManager
import com.obnomex.feature.player.domain.sleepmode.SleepModeFeatureImpl
import player.functions.PlaybackControlAction
import player.functions.PlaybackControlConsumer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import layoutcache.LayoutCacheSupplier
import app.playback.model.EndOfEpisode
import app.playback.model.None
import playbackmodel.PlayableContent
import app.playback.model.SleepMode
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.init.DeferredProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class PlaybackViewModel @Inject constructor(
    private val playbackManager: PlaybackManager,
    private val playerControlTaggingPlan: PlayerControlTaggingPlan,
    private val layoutCacheSupplier: LayoutCacheSupplier,
    playerConfig: PlayerConfig,
    context: Context
) : ViewModel() {

    private val mutableState = MutableLiveData<PlaybackState>()

    val state: LiveData<PlaybackState> = mutableState
    private val playbackSpeedFlow: MutableStateFlow<Float> = MutableStateFlow(0f)

    private val playbackSpeeds: List<Float>
    private val sleepModeOptions: List<SleepMode>

    init {
        // Both casts throw ClassCastException if another PlayerConfig or config implementation is
        // injected.
        val config = (playerConfig as PlayerConfigImpl).config as ConfigImpl

        // Sorted speeds from the config, 1x when the config has none
        val speedsArray = config.getJsonArray("playerPlaybackSpeeds")
        // There are three cases: a missing array gives null and then the 1x fallback, an empty
        // array gives an empty set, and any other array gives a set. For example, [1.5, 1, "x",
        // 1.5] yields {1.0, 1.5}, because the NaN from "x" is skipped and duplicates collapse.
        val speeds: Set<Float>? = if (speedsArray == null) {
            null
        } else {
            val length = speedsArray.length()
            if (length == 0) {
                emptySet()
            } else {
                HashSet<Float>(length).apply {
                    for (i in 0 until length) {
                        val speed = speedsArray.optDouble(i)
                        if (!speed.isNaN()) {
                            add(speed.toFloat())
                        }
                    }
                }
            }
        }
        // Only null falls back to 1x; an empty set sorts to an empty speed list.
        playbackSpeeds = speeds?.sorted()?.toList() ?: listOf(1f)

        // Sleep mode values in seconds, where 0, -1 and -2 have a special meaning
        val sleepArray = config.getJsonArray("playerSleepModeValues")
        val sleepValues: Set<Long>? = if (sleepArray == null) {
            null
        } else {
            val length = sleepArray.length()
            if (length == 0) {
                emptySet()
            } else {
                HashSet<Long>(length).apply {
                    for (i in 0 until length) {
                        // Entries that optLong cannot read become 0L, which maps to None below;
                        // duplicate values collapse.
                        add(sleepArray.optLong(i, 0L))
                    }
                }
            }
        }
        // For example, [600, -1, 0, 600] becomes the set {600, -1, 0}, sorts to [-1, 0, 600] and
        // maps to [EndOfEpisode, None, Delay(600000)]. A missing array gives [None] and an empty
        // array gives an empty list.
        sleepModeOptions = sleepValues?.toList()?.sorted()?.map<Long, SleepMode> {
            when (it) {
                0L -> None
                -1L -> EndOfEpisode
                -2L -> SleepMode.EndOfChapter(-1)
                else -> SleepMode.Delay(TimeUnit.SECONDS.toMillis(it))
            }
        } ?: listOf(None)
    }

    /**
     * Holds currentContent, not the position, and is passed to combine in the content slot.
     */
    val positionFlow = playbackManager.currentContent

    // Combine multiple flows to emit a single state object
    val combinedState: LiveData<PlaybackState> = combine(
        playbackManager.playbackState,
        playbackManager.position,
        playbackManager.duration,
        positionFlow,
        playbackManager.playbackSpeed,
        (playbackManager.sleepModeFeature as SleepModeFeatureImpl).remainingTime,
        playbackManager.playbackAlert
    ) { values ->
        PlaybackState(values, this, context)
    }.asLiveData()

    private val onSpeedClick: PlaybackControlAction = PlaybackControlAction(this, 0)

    private val onShareClick: PlaybackControlConsumer = PlaybackControlConsumer(this, 4)

    private val onMoreClick: PlaybackControlConsumer = PlaybackControlConsumer(this, 5)

    private val onBackClick: PlaybackControlConsumer = PlaybackControlConsumer(this, 6)

    private val onNextClick: PlaybackControlAction = PlaybackControlAction(this, 4)

    private val onSeekClick: PlaybackControlAction = PlaybackControlAction(this, 5)

    private val onSleepModeClick: PlaybackControlAction = PlaybackControlAction(this, 1)

    private val onChapterClick: PlaybackControlAction = PlaybackControlAction(this, 2)

    private val onPreviousClick: PlaybackControlAction = PlaybackControlAction(this, 3)

    private val onCloseClick: DeferredProvider = DeferredProvider(context, 22)

    private val onPlayClick: PlaybackControlConsumer = PlaybackControlConsumer(this, 0)
    private val onPauseClick: PlaybackControlConsumer = PlaybackControlConsumer(this, 1)
    private val onStopClick: PlaybackControlConsumer = PlaybackControlConsumer(this, 2)
    private val onFavoriteClick: PlaybackControlConsumer = PlaybackControlConsumer(this, 3)

    // Title of the chapter at the current position, or the given title when there is none
    internal fun chapterTitleOrDefault(content: PlayableContent, defaultTitle: String?): String? {
        // Reads currentPosition at call time, so the title can differ from the position in the
        // last combined state; with no chapter there, defaultTitle is returned, which may itself
        // be null.
        val chapter = findChapterAt(playbackManager.currentPosition.value, content.chapters)
        return chapter?.title ?: defaultTitle
    }

    internal fun filterSleepModes(
        skipEndOfChapterAndEpisode: Boolean
    ): List<SleepMode> {
        val options = sleepModeOptions
        // When true, every EndOfEpisode and EndOfChapter entry is removed and None and Delay
        // entries stay, so [EndOfEpisode, None, Delay(600000)] becomes [None, Delay(600000)].
        return if (skipEndOfChapterAndEpisode) {
            options.filterNot { it is EndOfEpisode || it is SleepMode.EndOfChapter }
        } else {
            options
        }
    }
}
