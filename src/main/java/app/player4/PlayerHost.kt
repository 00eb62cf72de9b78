package app.player4

/**
 * A player component that follows the player: it is told when the controls show or hide, when
 * the playback state changes and where playback is.
 */
interface PlayerHost : PlaybackHost {
    fun onVisibilityChanged(visible: Boolean)

    fun onPlayerStateChanged(state: PlayerState)

    fun onPositionChanged(position: Long)
}
