/*
 * Keeps a track-chooser view in step with a player's audio and subtitle providers and forwards the
 * user's picks back to them. bindPlayer moves the listeners from the old providers to the new
 * ones. attachView hooks the view's selection callbacks, fills its lists and marks the current
 * tracks. Each populate call rebuilds a map from every label shown to the provider track behind
 * it. The view callbacks look up picks in those maps, so only labels from the latest populate call
 * can select anything. Subtitle lists always start with an "off" entry.
 */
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
import tracks.TrackListener
import subtitle.CombinedObserver
import subtitle.SubtitleTrack
import app.player.track.AltItemComparator
import app.player.track.ItemComparator
import app.player.track.TrackChooserListener
import app.player.track.TrackChooserMediator

class TrackChooserMediatorImpl @Inject constructor(
    context: Context,
    trackMapper: TrackMapper
) : TrackChooserMediator {

    /**
     * This shared entry heads every subtitle list and is the selection whenever no DEFAULT
     * subtitle track is current. It is never inserted as a key in subtitleTrackMap.
     */
    private val noneLabel = Track(context.getString(R.string.track_subtitle_off))

    /**
     * Listeners are removed from the current providers first, so rebinding or binding null leaves
     * no callbacks on the previous player.
     */
    override fun bindPlayer(player: BasePlayer?) {
        audioProvider?.removeListener(audioListener)
        subtitleProvider?.removeListener(subtitleListener)

        // A null player drops both providers and empties both maps, while the attached view keeps
        // whatever it last displayed.
        if (player == null) {
            audioProvider = null
            subtitleProvider = null
            audioTrackMap.clear()
            subtitleTrackMap.clear()
            return
        }

        audioProvider = player.findComponent(CompositeLogger::class.java)
        subtitleProvider = player.findComponent(CombinedObserver::class.java)

        // If either provider is null, the safe calls skip that side, and that side's picks from
        // the view will do nothing.
        audioProvider?.addListener(audioListener)
        subtitleProvider?.addListener(subtitleListener)
    }

    override fun attachView(view: TrackChooserView?) {
        // The previous view's listener is cleared first, so a replaced or detached view can no
        // longer drive selections.
        trackChooserViewImpl?.listener = null

        if (view != null) {
            view.listener = object : TrackChooserView.Listener {
                override fun onSelectAudioTrack(track: Track?) {
                    // A label with no map entry, or a null track, selects nothing.
                    audioTrackMap[track]?.let { audioProvider?.selectTrack(it) }
                }

                override fun onSelectSubtitleTrack(track: Track?) {
                    // Because noneLabel is never a map key, choosing the off entry calls no
                    // selectTrack here.
                    subtitleTrackMap[track]?.let { subtitleProvider?.selectTrack(it) }
                }
            }

            // Subtitles are filled before audio. On each side the list is set before the selected
            // item.
            subtitleProvider?.let { provider ->
                populateSubtitleTracks(view, provider.trackList as List<SubtitleTrack>)
                updateSubtitleSelection(view, provider.getCurrentTrack() as SubtitleTrack?)
            }

            audioProvider?.let { provider ->
                populateAudioTracks(view, provider.trackList as List<AudioTrack>)
                updateAudioSelection(view, provider.getCurrentTrack() as AudioTrack?)
            }
        }

        // The view is stored even when it is null, which leaves the mediator with no attached
        // view.
        trackChooserViewImpl = view
    }

    fun populateAudioTracks(
        view: TrackChooserView,
        trackList: List<AudioTrack>
    ) {
        // The map is cleared first, so labels from a previous list cannot select tracks that are
        // no longer offered.
        audioTrackMap.clear()

        // Tracks whose formatter returns null, meaning no language, are left out of both the list
        // and the map. Sorting with ItemComparator happens after mapping.
        val available = trackList.mapNotNull { audioTrack ->
            trackMapper.formatAudioTrack(audioTrack)
                ?.let { label -> Track(label) }
                ?.also { audioTrackMap[it] = audioTrack }
        }

        view.audioTracks = available
            .sortedWith(ItemComparator())
    }

    fun updateAudioSelection(
        view: TrackChooserView,
        currentTrack: AudioTrack?
    ) {
        // A fresh Track is built from the label instead of reusing a list entry. A null current
        // track, or one that formats to null, leaves nothing selected.
        val currentItem = currentTrack?.let { audioTrack ->
            trackMapper.formatAudioTrack(audioTrack)
                ?.let { label -> Track(label) }
        }

        view.audioSelectedItem = currentItem
    }

    fun populateSubtitleTracks(
        view: TrackChooserView,
        trackList: List<SubtitleTrack>
    ) {
        subtitleTrackMap.clear()

        // For example, one DEFAULT French track plus one track of another selection type yields
        // [off, French label]. Off stays first because only the mapped tracks go through
        // AltItemComparator.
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

    fun updateSubtitleSelection(
        view: TrackChooserView,
        currentTrack: SubtitleTrack?
    ) {
        // Falls back to noneLabel when no track is current, when it is not DEFAULT or when it
        // formats to null. These are the same cases that keep a track out of the list.
        val currentItem = currentTrack
            ?.takeIf { it.subtitleSelectionType == SubtitleSelectionType.DEFAULT }
            ?.let { subtitleTrack ->
                trackMapper.formatSubtitleTrack(subtitleTrack)
                    ?.let { label -> Track(label) }
                    ?: noneLabel
            } ?: noneLabel

        view.subtitleSelectedItem = currentItem
    }

    var trackChooserViewImpl: TrackChooserView? = null

    var audioProvider: CompositeLogger? = null

    var subtitleProvider: CombinedObserver? = null

    var trackSelectionListener: TrackListener? = null

    /**
     * Keys are the Track objects handed to the view; only the populate methods fill these maps.
     */
    private val audioTrackMap = mutableMapOf<Track, AudioTrack>()

    private val subtitleTrackMap = mutableMapOf<Track, SubtitleTrack>()

    private val trackMapper: TrackMapper = trackMapper

    // Listen data

    private val audioListener = TrackChooserListener(this, 0)

    /**
     * Kotlin runs property initializers in declaration order, so both listeners receive this only
     * after every field above has been initialized.
     */
    private val subtitleListener = TrackChooserListener(this, 1)
}
