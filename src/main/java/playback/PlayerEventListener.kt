/*
 * Turns player callbacks into updates on a target picked by type code. Metadata and HLS timeline
 * changes update a PlaybackMetadataHolder's last title and timestamp and notify its listeners.
 * Track changes rebuild an AbstractPlayerTracks list and selected index. Cue groups go to a
 * SubtitleTarget's cue view. The listener keeps no state of its own, and every other callback does
 * nothing.
 */
package playback

import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.text.Cue
import app.player3.AbstractPlayerTracks
import app.player4.PlaybackHost
import m3u8.M3U8EntryData
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import subtitles.SubtitleTarget
import androidx.media3.common.text.CueGroup

/**
 * Player listener whose reactions depend on [type]: 0 follows stream titles for a
 * [PlaybackMetadataHolder], 1 collects tracks for an [AbstractPlayerTracks], any other
 * value forwards cues to a [SubtitleTarget].
 */
class PlayerEventListener(val target: PlaybackHost, val type: Int) : Player.Listener {

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onCues(cues: List<Cue>) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        when (this.type) {
            0 -> {
                // Type 0 must be built with a PlaybackMetadataHolder target; any other target
                // makes this cast throw.
                val metadata = this.target as PlaybackMetadataHolder
                val rawTitle: Any? = mediaMetadata.title
                // A null title becomes the string "null" here, which the check below rejects along
                // with an empty title or a repeat of lastTitle; this path never touches
                // lastTimestamp.
                val title = rawTitle.toString()
                if (title.length > 0 && title != "null" && title != metadata.lastTitle) {
                    metadata.lastTitle = title
                    for (listener in metadata.listeners) {
                        listener.updateMediaUrl(title)
                    }
                }
                return
            }

            else -> {
            }
        }
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(changedTimeline: Timeline, reason: Int) {
        when (this.type) {
            0 -> {
                val playerMetadata = this.target as PlaybackMetadataHolder
                val exoPlayer = playerMetadata.player
                // Uses the player's current timeline rather than changedTimeline; an empty
                // timeline gives no manifest, so nothing changes.
                val timeline: Timeline = exoPlayer.currentTimeline
                val mediaMetadata = if (!timeline.isEmpty) {
                    timeline.getWindow(
                        exoPlayer.currentMediaItemIndex,
                        Timeline.Window(),
                        0L
                    ).manifest
                } else {
                    null
                }
                val playlistManifest = mediaMetadata as? HlsManifest
                // Any metadata other than HlsManifest leaves the title and timestamp untouched.
                if (playlistManifest != null) {
                    val lines = playlistManifest.mediaPlaylist.tags
                    var title: String? = null
                    // The last #EXTINF tag wins, and its title is what follows the first comma
                    // after the colon: "#EXTINF:10.0,Song" gives "Song", "#EXTINF:10.0," gives an
                    // empty title, and no comma gives null.
                    val titleLine = lines.reversed().firstOrNull { line: String -> line.startsWith("#EXTINF:") }
                    if (titleLine != null) {
                        title = titleLine.substringAfter(":", titleLine).split(",", limit = 2).getOrNull(1)
                    }
                    if (title == "null") {
                        title = null
                    }
                    var date: String? = null
                    val dateLine = lines.reversed().firstOrNull { line: String -> line.startsWith("#EXT-X-PROGRAM-DATE-TIME:") }
                    if (dateLine != null) {
                        // Everything after the first colon is kept, so later colons in the time
                        // stay in the value.
                        date = dateLine.substringAfter(":", dateLine)
                    }
                    val m3u8EntryData = M3U8EntryData(title, date)
                    // With no title the method returns before changing any state.
                    val entryTitle = m3u8EntryData.title ?: return
                    val entryDate = m3u8EntryData.dateTime
                    var timestamp: Long? = null
                    var entryTimestamp = 0L
                    if (entryDate != null) {
                        // A missing or unparsable date leaves entryTimestamp at 0; otherwise it
                        // holds epoch milliseconds.
                        val date_dateTime = try {
                            playerMetadata.dateFormat.parse(entryDate)
                        } catch (e: Exception) {
                            null
                        }
                        if (date_dateTime != null) {
                            timestamp = date_dateTime.time
                        }
                        if (timestamp != null) {
                            entryTimestamp = timestamp
                        }
                    }
                    // A new non-empty title is published only while the device clock is past
                    // lastTimestamp, so a program date ahead of the clock holds back later titles
                    // until the clock reaches it; publishing sets lastTimestamp even to 0.
                    if (entryTitle != playerMetadata.lastTitle && entryTitle.length > 0) {
                        if (System.currentTimeMillis() > playerMetadata.lastTimestamp) {
                            playerMetadata.lastTimestamp = entryTimestamp
                            playerMetadata.lastTitle = entryTitle
                            for (listener in playerMetadata.listeners) {
                                listener.updateMediaUrl(entryTitle)
                            }
                        }
                        return
                    }
                    // For an unchanged or empty title the timestamp only moves forward: with
                    // lastTimestamp 1000, an entry of 900 or a dateless 0 keeps 1000, while 1200
                    // replaces it.
                    if (entryTimestamp >= playerMetadata.lastTimestamp) {
                        playerMetadata.lastTimestamp = entryTimestamp
                    }
                    return
                }
                return
            }

            else -> {
            }
        }
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTracksChanged(tracks: Tracks) {
        when (this.type) {
            0 -> {
            }

            1 -> {
                // Type 1 needs an AbstractPlayerTracks target; slot is compared with both renderer
                // and group types, so it holds a track type code.
                val playerTracks = this.target as AbstractPlayerTracks
                val slot = playerTracks.slot
                val exoPlayer = playerTracks.player
                // Only the first renderer of the slot's type counts; with none, the list is
                // emptied and the index set to -1.
                for (rendererIndex in 0 until exoPlayer.rendererCount) {
                    if (exoPlayer.getRendererType(rendererIndex) == slot) {
                        val groups = tracks.groups.filter { group -> group.type == slot }
                        // Zero-length groups are dropped from trackList, but the selected index is
                        // counted over all groups of the slot type.
                        playerTracks.trackList = groups
                            .filter { group -> group.length > 0 }
                            .mapIndexed { _, group -> playerTracks.createTrack(group) }
                        // Index of the first group that has a selected track, -1 if none.
                        var selectedIndex = -1
                        var groupIndex = 0
                        for (group in groups) {
                            if (group.isSelected) {
                                selectedIndex = groupIndex
                                break
                            }
                            ++groupIndex
                        }
                        // With groups A (unselected) and B (selected), trackList holds tracks for
                        // A and B and currentTrackIndex becomes 1.
                        playerTracks.currentTrackIndex = selectedIndex
                        return
                    }
                }
                playerTracks.trackList = emptyList()
                playerTracks.currentTrackIndex = -1
                return
            }

            else -> {
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onCues(cueGroup: CueGroup) {
        when (this.type) {
            0, 1 -> {
            }

            else -> {
                // Any type other than 0 or 1 needs a SubtitleTarget and passes the group's cues
                // straight to its cueView.
                val subtitleTarget = this.target as SubtitleTarget
                subtitleTarget.cueView.setCues(cueGroup.cues)
            }
        }
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }
}
