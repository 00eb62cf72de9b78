package auth.token

/**
 * Fields may be null; offset defaults to zero, verified to true.
 */
class TokenPayload(
    val sizes: IntArray?,
    val raw: String?,
    val offset: Float = 0f,
    val issuer: String?,
    val subject: String?,
    val audience: String?,
    val verified: Boolean = true
)
