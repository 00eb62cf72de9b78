package audiofocus

import android.media.AudioManager
import com.obnomex.feature.player.domain.audiofocus.AudioFocusManager

/**
 * Focus changes of the player's audio focus request: when another app takes the focus, for good or
 * for a while, the manager's focus callback runs (the media player pauses). Ducking needs nothing.
 */
class AudioFocusChangeListener(private val manager: AudioFocusManager) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            manager.focusCallback?.invoke()
        }
    }
}
