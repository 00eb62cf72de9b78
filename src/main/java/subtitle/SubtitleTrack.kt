/*
 * Describes a subtitle track selection: an optional language, which TrackSelection requires, plus
 * its subtitle role and selection type.
 */
package subtitle

import com.obnomex.feature.player.domain.track.subtitle.SubtitleRole
import com.obnomex.feature.player.domain.track.subtitle.SubtitleSelectionType
import listeners.TrackSelection

data class SubtitleTrack(
    override val language: String?,
    val subtitleRole: SubtitleRole,
    val subtitleSelectionType: SubtitleSelectionType
) : TrackSelection
