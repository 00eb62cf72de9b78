/*
 * Immutable inline ad contents filled through InLineBuilder, whose mutable fields and lists
 * build() hands straight to the constructor.
 */
package ad.dto

internal data class InLine(
    val adTitle: String,
    val errors: List<String>,
    val impressions: List<Impression>,
    val creatives: List<Creative>?,
    val extensions: List<Extension>?,
    val adVerifications: List<Verification>?
) {
    internal class InLineBuilder {
        var creatives: ArrayList<Creative>? = null
        var extensions: ArrayList<Extension>? = null
        var adVerifications: ArrayList<Verification>? = null
        var adTitle: String = ""
        /**
         * Unlike the nullable lists, errors and impressions always exist, so build() yields empty
         * lists rather than null when nothing was added.
         */
        val errors = ArrayList<String>()
        val impressions = ArrayList<Impression>()

        fun build(): InLine = InLine(adTitle, errors, impressions, creatives, extensions, adVerifications)
    }
}
