package app.contract3

import android.view.KeyEvent
import app.fade.AbstractControlsOverlay as BaseControl
import app.player4.MediaPlayer
import app.player4.Paused
import app.player4.Playing
import app.player4.PlaybackPositionListener
import app.player4.PlayerCallback
import app.player4.PlayerState
import app.player4.Seek
import app.player4.Stopped
import player.base.BasePlayer

abstract class BasePlayerActivity : BaseControl(), ExtendedContract, PlayerCallback, PlaybackPositionListener {

    /**
     * Playing counts as user activity and Seek reports the current position at once; other states
     * do nothing here.
     */
    override fun notifyReady(ws: MediaPlayer, variation: PlayerState) {
        if (variation == Playing) {
            onUserActivity()
        } else {
            if (variation == Seek) {
                onPlaybackPosition(ws, ws.position)
            }
        }
    }

    override fun onPlaybackPosition(ws: MediaPlayer, position: Long) {
        // nothing to do
    }

    /** The controls are the overlay's content: shown while it is visible and not fading out. */
    override fun areControlsVisible(): Boolean = isAutoHideDue

    /** User activity restarts the auto-hide timeout. */
    override fun onUserActivity() {
        rescheduleHide()
    }

    override fun showControls(animate: Boolean) {
        showContent(animate)
    }

    override fun hideControls(animate: Boolean) {
        hideContent(animate)
    }

    /** The auto-hide acts only while playback is active (the controls stay up otherwise). */
    override val isControlsEnabled: Boolean
        get() = isPlaybackActive()

    override val isLocked: Boolean
        get() = !canShowControls()

    /**
     * Showing the content tells the control (setControlsShown) and starts the auto-hide; hiding it,
     * by the user or the auto-hide, tells the control through onVisibilityChanged(false).
     */
    override fun showContent(animated: Boolean) {
        super.showContent(animated)
        setControlsShown(animated)
        postHideDelayed()
    }

    override fun hideContent(animated: Boolean) {
        super.hideContent(animated)
        removeHideCallbacks()
        onVisibilityChanged(false)
    }

    /** The controls were shown; the Boolean is whether they faded in. */
    open fun setControlsShown(show: Boolean) {}

    /** The controls were hidden (false). */
    open fun onVisibilityChanged(visible: Boolean) {}

    /** Whether playback is active; the controls extend it with their player's status. */
    open fun isPlaybackActive(): Boolean = canHideControls()

    /**
     * Null until a player is attached; until then currentStatus() reports Stopped.
     */
    var playerState: BasePlayer? = null

    /**
     * If controls visible and `event.keyCode == KeyEvent.KEYCODE_BACK` hide controls.
     * Else if controls hidden and keyCode != Back and keyCode != KEYCODE_MEDIA_PLAY_PAUSE show the controls
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key event counts as user activity, whether it is consumed or not.
        onUserActivity()
        return when {
            // Hide controls on back key down
            areControlsVisible() && canHideControls() &&
                event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN -> {
                hideControls(true)
                true
            }
            // Show controls on any key down except back and play/pause
            !areControlsVisible() && canShowControls() &&
                event.keyCode != KeyEvent.KEYCODE_BACK &&
                event.keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE &&
                // action has to be down
                event.action == KeyEvent.ACTION_DOWN -> {
                showControls(true)
                onUserActivity()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        // Controls are shown on resume only when the player is in the Paused state.
        if (currentStatus() == Paused) {
            showControls(false)
        }
    }

    /**
     * @return The Player status, or Stopped if the player is not initialized yet.
     */
    fun currentStatus(): PlayerState = playerState?.status ?: Stopped

    /**
     * Without a player this does nothing, and no user activity is recorded.
     */
    open fun pausePlayer() {
        playerState?.let {
            onUserActivity()
            it.prepare()
        }
    }

    /**
     * Without a player this does nothing, and no user activity is recorded.
     */
    open fun stopPlayer() {
        playerState?.let {
            onUserActivity()
            it.finishPlayback()
        }
    }
}
