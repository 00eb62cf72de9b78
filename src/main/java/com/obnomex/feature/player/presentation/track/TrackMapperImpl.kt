/*
 * Turns audio and subtitle tracks into display labels through TrackLanguageMapper, returning null
 * when a track has no language. Codes are lowercased before matching, so "QAA" and "qaa" take the
 * same branch.
 */
package com.obnomex.feature.player.presentation.track

import app.player.audio.AudioTrack
import com.obnomex.feature.player.domain.track.audio.AudioRole
import com.obnomex.feature.player.domain.track.subtitle.SubtitleRole
import javax.inject.Inject
import tracklanguage.TrackLanguageMapper
import mapper.TrackMapper
import subtitle.SubtitleTrack

class TrackMapperImpl @Inject constructor(
    private val trackLanguageMapper: TrackLanguageMapper
) : TrackMapper {

    override fun formatAudioTrack(audioTrack: AudioTrack): String? = audioTrack.language
        ?.lowercase()
        ?.let { language ->
            when {
                language == "qaa" || language == "qtz" -> trackLanguageMapper.VO
                // This check comes after the VO codes, so a "qaa" track with the AUDIO_DESCRIPTION
                // role still gets the VO label, not the audio-description format.
                audioTrack.audioRole == AudioRole.AUDIO_DESCRIPTION || language == "qad" || language == "mis" -> trackLanguageMapper.formatAudioDescription(language)
                else -> trackLanguageMapper.getLanguageLabel(language)
            }
        }

    override fun formatSubtitleTrack(subtitleTrack: SubtitleTrack): String? = subtitleTrack.language
        ?.lowercase()
        ?.let { language ->
            when {
                // The CAPTION role or the code "sdh" or "sm" selects the caption format. Subtitles
                // have no VO case, so "qaa" falls through to the plain language label.
                subtitleTrack.subtitleRole == SubtitleRole.CAPTION || language == "sdh" || language == "sm" -> trackLanguageMapper.formatCaption(language)
                else -> trackLanguageMapper.getLanguageLabel(language)
            }
        }
}
