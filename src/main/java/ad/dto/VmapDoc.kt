/*
 * Holds a VMAP document's version and ad breaks. Builder sets the version through chained
 * setVersion calls. Callers add breaks to the list that getAdBreaks returns, then call build.
 */
package ad.dto

data class VmapDoc(
        val version: Float,
        val adBreaks: List<AdBreak>
) {
    companion object {
        val EMPTY = VmapDoc(
                version = 0f,
                adBreaks = listOf()
        )
    }

    class Builder {
        private var version: Float = 0f
        private val adBreaks: ArrayList<AdBreak> = arrayListOf()

        fun setVersion(version: Float) = apply {
            this.version = version
        }

        fun getAdBreaks() = adBreaks

        fun getVersion() = version

        fun build() = VmapDoc(
                version = version,
                adBreaks = adBreaks
        )
    }
}
