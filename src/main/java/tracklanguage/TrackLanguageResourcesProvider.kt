package tracklanguage

/**
 * Gives the track language mapper the resources it reads the language names from.
 */
interface TrackLanguageResourcesProvider
