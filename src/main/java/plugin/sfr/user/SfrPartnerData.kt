/*
 * Carries a partner user id with an optional ads id and rights map.
 */
package plugin.sfr.user

data class SfrPartnerData(
    val userId: String,
    val adsId: String?,
    val rights: Map<String, Boolean>?,
)
