/*
 * Serializable audio choice that holds a language and an audio-description flag.
 */
package app.player.videosettings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("Md.b")
data class AudioPreference(
    val audioLanguage: String,
    val audioDescription: Boolean,
)
