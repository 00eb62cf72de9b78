package app.ads

/**
 * Where the playing ad sits in its break: [adIndex] is 1-based among [adsCount] ads; the positions
 * are the break's first ad and the current ad, as DalviTraAdsLoader.getAdPosition gives them.
 */
data class AdGroupData(
    val adIndex: Int,
    val adsCount: Int,
    val firstAdPosition: Long,
    val currentAdPosition: Long
)
