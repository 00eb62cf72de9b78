package app.ads

/**
 * Where the playing ad sits in its break: [adIndex] is 1-based among [adsCount] ads. As
 * DalviTraAdsLoader.getAdPosition and AdsQueueAdItemTransformer give them, [firstAdPosition] is the
 * length of the ads from the first on (the whole break) and [currentAdPosition] the length of the
 * ads from the current one on (what is left of the break when the current ad starts).
 */
data class AdGroupData(
    val adIndex: Int,
    val adsCount: Int,
    val firstAdPosition: Long,
    val currentAdPosition: Long
) {
    /** The break's length in ms. */
    val durationMs: Long get() = firstAdPosition

    /** The break's end, in ms on the current ad's position (which starts at 0). */
    val endMs: Long get() = currentAdPosition
}
