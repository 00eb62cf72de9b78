/*
 * Reacts to system captioning changes by adjusting the controller's subtitle view: it decides
 * whether embedded styles and font sizes apply, and reapplies the user's text size and style.
 */
package subtitle2

import android.annotation.SuppressLint
import android.view.accessibility.CaptioningManager
import com.obnomex.feature.player.domain.track.subtitle.SubtitleRole
import subtitle.SubtitleTrack

@SuppressLint("NewApi")
class CaptionStyleListener(private val controller: SubtitleController) : CaptioningManager.CaptioningChangeListener() {

    override fun onEnabledChanged(enabled: Boolean) {
        super.onEnabledChanged(enabled)
        // When captioning is on, embedded styles apply only for a caption-role track, and no
        // current track gives false; when captioning is off, they always apply.
        val defaultSubtitleEnabled = if (enabled) {
            // We only want to apply embedded subtitle's styles if the subtitle is specified as CAPTION
            (controller.getCurrentTrack() as SubtitleTrack?)?.subtitleRole == SubtitleRole.CAPTION
        } else {
            true
        }
        controller.subtitleView.setApplyEmbeddedStyles(defaultSubtitleEnabled)
        // Embedded font sizes apply only while captioning is off.
        controller.subtitleView.setApplyEmbeddedFontSizes(!enabled)
        if (enabled) {
            controller.subtitleView.setUserDefaultTextSize()
            controller.subtitleView.setUserDefaultStyle()
        }
    }

    override fun onFontScaleChanged(fontScale: Float) {
        super.onFontScaleChanged(fontScale)
        controller.subtitleView.setUserDefaultTextSize()
    }

    override fun onUserStyleChanged(userStyle: CaptioningManager.CaptionStyle) {
        super.onUserStyleChanged(userStyle)
        controller.subtitleView.setUserDefaultStyle()
    }
}
