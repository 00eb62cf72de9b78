/*
 * Manages an ExoPlayer's text tracks by turning each track group into a subtitle track with a
 * language, a role and a forced flag. Selecting a track sets the subtitle view's styling from the
 * system captioning setting. It also writes language and role preferences into the player's track
 * selection parameters. A captioning listener registered at construction keeps the view in step
 * when captioning settings change later.
 */
package subtitle2

import android.annotation.SuppressLint
import android.content.Context
import android.view.accessibility.CaptioningManager
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.SubtitleView
import app.player3.AbstractPlayerTracks
import com.obnomex.feature.player.domain.track.subtitle.SubtitleRole
import com.obnomex.feature.player.domain.track.subtitle.SubtitleSelectionType
import listeners.TrackSelection
import subtitle.CombinedObserver
import subtitle.SubtitleTrack

class SubtitleController(
    val subtitleView: SubtitleView,
    player: ExoPlayer,
) : AbstractPlayerTracks(player, C.TRACK_TYPE_TEXT), CombinedObserver {

    /**
     * Null when the captioning service is unavailable; then no listener is registered, and
     * selection treats captioning as off.
     */
    val captioningManager =
        subtitleView.context.getSystemService(Context.CAPTIONING_SERVICE) as? CaptioningManager
    val captionListener =
        CaptionStyleListener(this)

    init {
        // The track list is rebuilt by the base's player listener on each tracks change; new
        // selection parameters re-select the tracks and so reach it too.
        captioningManager?.addCaptioningChangeListener(captionListener)
    }

    @SuppressLint("InlinedApi")
    override fun createTrack(group: Tracks.Group): TrackSelection {
        // Only the group's first format is read, and a missing language becomes "unknown".
        val format = group.getTrackFormat(0)
        return SubtitleTrack(
            language = format.language ?: "unknown",
            subtitleRole = when {
                format.roleFlags and C.ROLE_FLAG_CAPTION != 0 -> SubtitleRole.CAPTION
                else -> SubtitleRole.NONE
            },
            subtitleSelectionType = when {
                format.selectionFlags and C.SELECTION_FLAG_FORCED != 0 -> SubtitleSelectionType.FORCED
                else -> SubtitleSelectionType.DEFAULT
            },
        )
    }

    @SuppressLint("NewApi")
    override fun selectTrack(track: TrackSelection) {
        track as SubtitleTrack
        val subtitleRole = track.subtitleRole
        subtitleView.run {
            // With captioning on, the user's size always replaces embedded sizes, and the user's
            // style replaces embedded styles unless the track is a caption.
            if (captioningManager != null && captioningManager.isEnabled) {
                setApplyEmbeddedFontSizes(false)
                setUserDefaultTextSize()

                if (subtitleRole != SubtitleRole.CAPTION) {
                    setApplyEmbeddedStyles(false)
                    setUserDefaultStyle()
                } else {
                    setApplyEmbeddedStyles(true)
                }
            } else {
                setApplyEmbeddedFontSizes(true)
                setApplyEmbeddedStyles(true)
            }
        }
        player.apply {
            // For a track built from a format with no language, "unknown" clears the preferred
            // language and instead enables selecting undetermined-language text.
            val subtitleLanguage = trackSelectionParameters
                .buildUpon()
                .setPreferredTextLanguage(track.language.takeIf { it != "unknown" })
                .setSelectUndeterminedTextLanguage(track.language == "unknown")
            // The role preference is 0 for NONE, so only CAPTION tracks ask the player to prefer
            // caption-flagged text.
            subtitleLanguage.setPreferredTextRoleFlags(
                when (subtitleRole) {
                    SubtitleRole.NONE -> 0
                    SubtitleRole.CAPTION -> C.ROLE_FLAG_CAPTION
                },
            )
            trackSelectionParameters = subtitleLanguage.build()
        }
    }
}
