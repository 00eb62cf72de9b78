package app.player.track

import player.TrackChooserView
import player.base.BasePlayer

/**
 * Links a player's audio and subtitle tracks to a chooser view; null unbinds the player or
 * detaches the view.
 */
interface TrackChooserMediator {

    fun bindPlayer(player: BasePlayer?)

    fun attachView(view: TrackChooserView?)
}
