package tracklanguage

/**
 * Turns the language code of an audio or subtitle track into the label shown in the track chooser.
 */
interface TrackLanguageMapper {
    fun getLanguageLabel(language: String): String

    val VO: String

    fun formatAudioDescription(language: String): String

    fun formatCaption(language: String): String
}
