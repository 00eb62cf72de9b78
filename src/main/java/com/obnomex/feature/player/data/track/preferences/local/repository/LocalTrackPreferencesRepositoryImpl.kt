/*
 * Reads the user's stored audio and subtitle track choices from one private shared preferences
 * file and turns them into AudioTrack or SubtitleTrack values. Each lookup gets its key names from
 * string resources, reads a language string and an integer role index, and returns null when no
 * language is found. Audio falls back to a default language from the app launch config. Subtitles
 * have no fallback and always use the DEFAULT selection type.
 */
package com.obnomex.feature.player.data.track.preferences.local.repository

import android.content.Context
import android.content.SharedPreferences
import app.player.audio.AudioTrack
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.feature.player.domain.track.audio.AudioRole
import com.obnomex.feature.player.domain.track.preferences.local.repository.LocalTrackPreferencesRepository
import com.obnomex.feature.player.domain.track.subtitle.SubtitleRole
import com.obnomex.feature.player.domain.track.subtitle.SubtitleSelectionType
import javax.inject.Inject
import subtitle.SubtitleTrack

/**
 * Get user preference for audio and subtitle (language and role).
 */
class LocalTrackPreferencesRepositoryImpl @Inject constructor(
    val context: Context,
    private val config: PlayerConfig,
) : LocalTrackPreferencesRepository {

    override fun getPreferredAudioTrack(): AudioTrack? {
        val languageCodeKey = context.getString(R.string.player_preference_audio_language)
        val role = context.getString(R.string.player_preference_audio_role)
        // Default audio language from the app launch config, null when the key is missing
        val appLaunchMap = ((config as PlayerConfigImpl).config as ConfigImpl).getAppLaunchValues()
        val defaultAudioLanguage = try {
            ConfigImpl.getRequiredValue(appLaunchMap, "playerDefaultAudioLanguage")
        } catch (e: MissingAppLaunchKeyException) {
            null
        }
        // A stored language wins; the config default applies only when the key is absent, and if
        // both are missing the result is null.
        val languagePref = getPreferences().getString(languageCodeKey, defaultAudioLanguage)
        // A missing role key reads as 0, and AudioRole's get operator maps that index to a role.
        val rolePref = AudioRole[getPreferences().getInt(role, 0)]
        // Without a language no track is returned, even when a role is stored.
        return languagePref?.let {
            AudioTrack(it, rolePref)
        }
    }

    override fun getPreferredSubtitleTrack(): SubtitleTrack? {
        val languageCodeKey = context.getString(R.string.player_preference_subtitle_language)
        val role = context.getString(R.string.player_preference_subtitle_role)
        // Unlike audio there is no default here, so an unset subtitle language yields null.
        val languagePref = getPreferences().getString(languageCodeKey, null)
        val rolePref = SubtitleRole[getPreferences().getInt(role, 0)]
        return languagePref?.let {
            SubtitleTrack(it, rolePref, SubtitleSelectionType.DEFAULT)
        }
    }

    /**
     * Get the trackSelection preferences
     * @return trackSelection preferences
     */
    fun getPreferences(): SharedPreferences {
        // Audio and subtitle keys share the file named by player_preference_audio_file_key, looked
        // up again on each call.
        return context.getSharedPreferences(
            context.getString(R.string.player_preference_audio_file_key),
            Context.MODE_PRIVATE,
        )
    }
}
