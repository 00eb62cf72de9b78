package layout

import androidx.media3.ui.AspectRatioFrameLayout
import app.player4.PlaybackHost

/**
 * Keeps the subtitle container on the video's frame: each time the video container takes a new
 * aspect ratio, the subtitle container is given the same one, so cues are laid out over the picture
 * and not over the bars around it.
 */
class SubtitlePositioningComponent(
    val videoContainer: AspectRatioFrameLayout,
    val subtitleContainer: AspectRatioFrameLayout,
) : PlaybackHost {

    init {
        videoContainer.setAspectRatioListener { targetAspectRatio, _, _ ->
            subtitleContainer.setAspectRatio(targetAspectRatio)
        }
    }
}
