/*
 * Turns a track language code into a display label for the player and wraps that label into
 * audio-description and caption strings. Codes in the fixed list, or in a string array resource,
 * all get one shared string resource. Any other code goes through java.util.Locale and is named in
 * the device's first configured locale. Resource lookups reach a Context by casting the injected
 * provider to TrackLanguageResourcesProviderImpl, so another provider type would throw
 * ClassCastException.
 */
package com.obnomex.feature.player.presentation.track.language

import android.content.Context
import java.util.Locale
import javax.inject.Inject
import tracklanguage.TrackLanguageMapper
import tracklanguage.TrackLanguageResourcesProvider

class TrackLanguageMapperImpl @Inject constructor(
    val resourcesProvider: TrackLanguageResourcesProvider,
    val context: Context
) : TrackLanguageMapper {

    override fun getLanguageLabel(language: String): String {
        return when (language) {
            // Special track codes are shown with the generic label
            "qad",
            "mis",
            "vo",
            "vol",
            "sdh",
            "sm" ->
                (resourcesProvider as TrackLanguageResourcesProviderImpl).context.getString(2132017264)

            in (resourcesProvider as TrackLanguageResourcesProviderImpl).context.resources.getStringArray(2130903055) ->
                (resourcesProvider as TrackLanguageResourcesProviderImpl).context.getString(2132017264)

            else -> {
                // Locale accepts any string without validating it, so an unrecognised code still
                // reaches getDisplayLanguage.
                val locale = Locale(language)
                val trackLabel = locale.getDisplayLanguage(context.resources.configuration.locales[0])
                // Capitalises the first letter, because some locales give lowercase names: "fr"
                // under a French UI yields "français", which is shown as "Français".
                trackLabel.replaceFirstChar { it.uppercase() }
            }
        }
    }

    /**
     * The original-version label, the one getLanguageLabel gives the "vo" codes.
     */
    override val VO: String
        get() = (resourcesProvider as TrackLanguageResourcesProviderImpl).context.getString(2132017264)

    /**
     * Builds the string from getLanguageLabel, so special codes get the shared label here too.
     */
    override fun formatAudioDescription(language: String): String =
        context.getString(R.string.player_track_audio_description, getLanguageLabel(language))

    override fun formatCaption(language: String): String =
        context.getString(R.string.player_track_caption, getLanguageLabel(language))
}
