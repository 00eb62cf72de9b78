/*
 * Creative data with optional linear and non-linear parts, assembled through a mutable builder
 * whose build() passes its current fields to the constructor.
 */
package ad.dto

internal data class Creative(
    val id: String?,
    val linear: Linear?,
    val nonLinearAds: List<NonLinear>?
) {
    internal class CreativeBuilder {
        var id: String? = null
        var linear: Linear? = null
        var nonLinearAds: ArrayList<NonLinear>? = null

        fun build(): Creative = Creative(id, linear, nonLinearAds)
    }
}
