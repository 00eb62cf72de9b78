/*
 * Immutable holder for account, network and device identifiers; only installation id, device name
 * and brand are non-null.
 */
package debuginfo

internal data class DebugInfo(
    val gigyaId: String?,
    val advertisingId: String?,
    val installationId: String,
    val profileId: String?,
    val profilePersonalizationId: String?,
    val isp: String?,
    val ip: String?,
    val asn: String?,
    val deviceName: String,
    val deviceBrand: String,
)
