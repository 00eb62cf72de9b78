/*
 * Base for a listener bound to at most one player at a time. attach registers it through
 * addListener when attachEnabled is set and through addStatusListener when detachEnabled is set;
 * detach removes the same ones. registered and registeredTarget record the binding so repeated
 * calls do not register twice.
 */
package app.layout2

import app.player4.MediaPlayer
import app.player4.PlaybackPositionListener
import app.player4.PlayerCallback
import app.player4.PlayerState
import player.base.BasePlayer

abstract class AbstractRegistrableListener(
    @JvmField val attachEnabled: Boolean,
    @JvmField val detachEnabled: Boolean
) : PlaybackPositionListener, PlayerCallback {
    @Volatile
    @JvmField
    var registered = false

    @JvmField
    var registeredTarget: MediaPlayer? = null

    override fun notifyReady(player: MediaPlayer, status: PlayerState) {}

    override fun onPlaybackPosition(player: MediaPlayer, positionMsec: Long) {}

    open fun attach(player: MediaPlayer?) {
        // Identity comparison: attaching to a different player first detaches from the old one;
        // attaching again to the same player changes nothing.
        if (registered && registeredTarget !== player) {
            detach()
        }
        registeredTarget = player
        // attach(null) leaves registered false, so a later attach with a real player still
        // registers.
        if (!registered) {
            registeredTarget?.let {
                if (attachEnabled) {
                    (it as BasePlayer).addListener(this)
                }
                if (detachEnabled) {
                    (registeredTarget as BasePlayer?)?.addStatusListener(this)
                }
                registered = true
            }
        }
    }

    open fun detach() {
        if (registered) {
            registeredTarget?.let {
                if (attachEnabled) {
                    (it as BasePlayer).removeListener(this)
                }
                if (detachEnabled) {
                    (registeredTarget as BasePlayer?)?.removeStatusListener(this)
                }
                registered = false
            }
        }
        // The target is cleared even when nothing was registered, so detach is also a way to drop
        // a pending target.
        registeredTarget = null
    }

    open fun reset() {}
}
