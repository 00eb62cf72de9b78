package subtitles

import androidx.media3.ui.SubtitleView
import app.player4.PlaybackHost

/**
 * A player component that shows the player's cues itself, in [cueView].
 */
interface SubtitleTarget : PlaybackHost {
    val cueView: SubtitleView
}
