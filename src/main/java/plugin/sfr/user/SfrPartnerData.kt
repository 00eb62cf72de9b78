package plugin.sfr.user

/**
 * Partner identity; adsId and rights may each be null.
 */
internal data class SfrPartnerData(
    val userId: String,
    val adsId: String?,
    val rights: Map<String, Boolean>?,
)
