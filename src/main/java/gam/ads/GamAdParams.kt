/*
 * Value holder for an ad unit id and its optional targeting map, with equality defined over both.
 */
package gam.ads

/**
 * Holds Ad unit params
 */
class GamAdParams(
    val adUnitId: String,
    val targeting: Map<String, String>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamAdParams) return false

        if (adUnitId != other.adUnitId) return false
        if (targeting != other.targeting) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adUnitId.hashCode()
        // Null targeting hashes as 0, which agrees with equals because two null maps compare
        // equal.
        result = 31 * result + (targeting?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GAMBreakvertisingAdParams(adUnitId=$adUnitId, targeting=$targeting)"
    }
}
