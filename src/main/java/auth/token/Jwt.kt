/*
 * Keeps a raw token beside its decoded expiry and payload.
 */
package auth.token

import java.time.Instant

data class Jwt(
    val rawString: String,
    val decoded: Decoded
) {
    data class Decoded(val expiresAt: Instant?, val geoloc: TokenPayload?)
}
