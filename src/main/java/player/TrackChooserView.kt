package player

/**
 * The track chooser the mediator fills: the audio and subtitle labels, the selected one of each, and
 * the listener told when the user picks a label.
 */
interface TrackChooserView {

    var listener: Listener?

    var audioTracks: List<Track>

    var subtitleTracks: List<Track>

    var audioSelectedItem: Track?

    var subtitleSelectedItem: Track?

    interface Listener {
        fun onSelectAudioTrack(track: Track?)

        fun onSelectSubtitleTrack(track: Track?)
    }
}
