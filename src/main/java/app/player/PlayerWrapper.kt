package app.player

import app.player4.MediaPlayer
import app.player4.PlaybackHost

/**
 * Added to a player once it has a resource: started records that the player was stopped when the
 * app went to the background, so it is given its resource again on return.
 */
class PlayerWrapper(@JvmField val player: MediaPlayer) : PlaybackHost {
    @JvmField
    var started: Boolean = false
}
