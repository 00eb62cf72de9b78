package auth.token

/**
 * The geolocation a JWT carries. Fields may be null; lag defaults to zero, isAnonymous to true.
 */
class TokenPayload(
    val areas: IntArray?,
    val countryCode: String?,
    val lag: Float = 0f,
    val ip: String?,
    val isp: String?,
    val asn: String?,
    val isAnonymous: Boolean = true
)
