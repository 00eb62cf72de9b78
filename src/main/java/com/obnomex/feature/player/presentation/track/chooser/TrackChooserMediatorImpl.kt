package com.obnomex.feature.player.presentation.track.chooser

import android.content.Context
import app.player.audio.AudioTrack
import app.player.audio.CompositeLogger
import com.obnomex.feature.player.domain.track.subtitle.SubtitleSelectionType
import javax.inject.Inject
import mapper.TrackMapper
import player.base.BasePlayer
import player.Track
import player.TrackChooserView
import selection.TrackSelectionListener
import subtitle.CombinedObserver
import subtitle.SubtitleTrack
import app.player.track.AltItemComparator
import app.player.track.ItemComparator
import app.player.track.TrackChooserListener
import app.player.track.TrackChooserMediator

/**
 * Links the player's audio and subtitle components to a chooser view. Shown labels are mapped back
 * to the tracks they stand for.
 */
class TrackChooserMediatorImpl @Inject constructor(
    context: Context,
    trackMapper: TrackMapper
) : TrackChooserMediator {

    private val noneLabel = Track(context.getString(R.string.track_subtitle_off))

    override fun bindPlayer(player: BasePlayer?) {
        // Listeners are removed from the previous components first, so the old player no longer
        // updates the view.
        audioProvider?.removeListener(audioListener)
        subtitleProvider?.removeListener(subtitleListener)

        // A null player unbinds everything. The maps are cleared so that old labels cannot select
        // tracks.
        if (player == null) {
            audioProvider = null
            subtitleProvider = null
            audioTrackMap.clear()
            subtitleTrackMap.clear()
            return
        }

        // Either component may be missing. A missing one stays null, and its list and selection
        // are skipped.
        audioProvider = player.findComponent(CompositeLogger::class.java)
        subtitleProvider = player.findComponent(CombinedObserver::class.java)

        audioProvider?.addListener(audioListener)
        subtitleProvider?.addListener(subtitleListener)
    }

    override fun attachView(view: TrackChooserView?) {
        // The previous view's listener is unhooked so that it can no longer select tracks.
        chooserView?.listener = null

        if (view != null) {
            view.listener = object : TrackChooserView.Listener {
                override fun onSelectAudioTrack(track: Track?) {
                    // A label with no map entry, or a null track, passes null to selectTrack.
                    audioProvider?.selectTrack(audioTrackMap[track])
                }

                override fun onSelectSubtitleTrack(track: Track?) {
                    subtitleProvider?.selectTrack(subtitleTrackMap[track])
                }
            }

            // Lists are filled before the selection is set, so the selected item can be among the
            // listed ones.
            subtitleProvider?.let { provider ->
                populateSubtitleTracks(view, provider.trackList)
                updateSubtitleSelection(view, provider.currentTrack)
            }

            audioProvider?.let { provider ->
                populateAudioTracks(view, provider.trackList)
                updateAudioSelection(view, provider.currentTrack)
            }
        }

        chooserView = view
    }

    private fun populateAudioTracks(
        view: TrackChooserView,
        trackList: List<AudioTrack>
    ) {
        audioTrackMap.clear()

        // Tracks whose label is null are dropped from both the list and the map.
        val available = trackList.mapNotNull { audioTrack ->
            trackMapper.formatAudioTrack(audioTrack)
                ?.let { label -> Track(label) }
                ?.also { audioTrackMap[it] = audioTrack }
        }

        // Sorting comes after the map is filled and changes only the display order.
        view.audioTracks = available
            .sortedWith(ItemComparator())
    }

    private fun updateAudioSelection(
        view: TrackChooserView,
        currentTrack: AudioTrack?
    ) {
        val currentItem = currentTrack?.let { audioTrack ->
            trackMapper.formatAudioTrack(audioTrack)
                ?.let { label -> Track(label) }
        }

        view.audioSelectedItem = currentItem
    }

    private fun populateSubtitleTracks(
        view: TrackChooserView,
        trackList: List<SubtitleTrack>
    ) {
        subtitleTrackMap.clear()

        // The off entry always comes first. Only DEFAULT subtitles are listed, and they are sorted
        // after the off entry.
        val available = listOf(noneLabel)
            .plus(
                trackList
                    .filter { it.subtitleSelectionType == SubtitleSelectionType.DEFAULT }
                    .mapNotNull { subtitleTrack ->
                        trackMapper.formatSubtitleTrack(subtitleTrack)
                            ?.let { label -> Track(label) }
                            ?.also { subtitleTrackMap[it] = subtitleTrack }
                    }
                    .sortedWith(AltItemComparator())
            )

        view.subtitleTracks = available
    }

    private fun updateSubtitleSelection(
        view: TrackChooserView,
        currentTrack: SubtitleTrack?
    ) {
        // No track, a non-DEFAULT track or a missing label all select the off entry, which matches
        // the list filter.
        val currentItem = currentTrack
            ?.takeIf { it.subtitleSelectionType == SubtitleSelectionType.DEFAULT }
            ?.let { subtitleTrack ->
                trackMapper.formatSubtitleTrack(subtitleTrack)
                    ?.let { label -> Track(label) }
                    ?: noneLabel
            } ?: noneLabel

        view.subtitleSelectedItem = currentItem
    }

    private var chooserView: TrackChooserView? = null

    private var audioProvider: CompositeLogger? = null

    private var subtitleProvider: CombinedObserver? = null

    var trackSelectionListener: TrackSelectionListener? = null

    private val audioTrackMap = mutableMapOf<Track, AudioTrack>()

    private val subtitleTrackMap = mutableMapOf<Track, SubtitleTrack>()

    private val trackMapper: TrackMapper = trackMapper

    // Listen data

    private val audioListener = object : TrackChooserListener<AudioTrack> {
        override fun onTracksChanged(trackList: List<AudioTrack>) {
        }

        override fun onTrackSelected(currentTrack: AudioTrack?) {
            // Selection changes from the player reach the UI only while a view is attached.
            updateAudioSelection(chooserView ?: return, currentTrack)
        }
    }

    private val subtitleListener = object : TrackChooserListener<SubtitleTrack> {
        override fun onTracksChanged(trackList: List<SubtitleTrack>) {
        }

        override fun onTrackSelected(currentTrack: SubtitleTrack?) {
            updateSubtitleSelection(chooserView ?: return, currentTrack)
        }
    }
}
