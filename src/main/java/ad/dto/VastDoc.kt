/*
 * Holds a VAST document's version, ads and error. Builder collects these values, and EMPTY has
 * none of them set.
 */
package ad.dto

data class VastDoc(
    val version: String?,
    val ads: List<Ad>,
    val error: String?,
) {
    companion object {
        val EMPTY = VastDoc(version = null, ads = listOf(), error = null)
    }

    class Builder {
        var version: String? = null
        val ads = arrayListOf<Ad>()
        var error: String? = null

        /**
         * build passes the builder's own list, so ads added after build also show in the built
         * document.
         */
        fun build() = VastDoc(
            version = version,
            ads = ads,
            error = error
        )
    }
}
