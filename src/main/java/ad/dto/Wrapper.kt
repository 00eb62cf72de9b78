/*
 * Describes a VAST wrapper ad: its error strings, impressions, creatives, extensions,
 * verifications, the ad tag URI and the fallback flag. Builder assembles these values.
 */
package ad.dto

data class Wrapper(
    val errors: List<String>,
    val impressions: List<Impression>,
    val creatives: List<Any>,
    val extensions: List<Any>,
    val adVerifications: List<Verification>?,
    val vastAdTagUri: String,
    val fallbackOnNoAd: Boolean
) {
    class Builder {
        /**
         * Callers fill errors and impressions by adding to these lists, while the other fields are
         * replaced whole.
         */
        val errors = arrayListOf<String>()
        val impressions = arrayListOf<Impression>()
        var creatives: List<Any> = emptyList()
        var extensions: List<Any> = emptyList()
        /**
         * This field is non-null, so a Wrapper built this way never has null adVerifications.
         */
        var adVerifications: List<Verification> = emptyList()
        var vastAdTagUri: String = ""
        var fallbackOnNoAd: Boolean = false

        fun build() = Wrapper(
            errors = errors,
            impressions = impressions,
            creatives = creatives,
            extensions = extensions,
            adVerifications = adVerifications,
            vastAdTagUri = vastAdTagUri,
            fallbackOnNoAd = fallbackOnNoAd
        )
    }
}
