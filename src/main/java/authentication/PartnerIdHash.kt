/*
 * Holds the SHA-1 digest string of the given partner id.
 */
package authentication

import encoding.AuthenticationToken

class PartnerIdHash(
    partnerId: String,
) {
    val partnerHash: String = AuthenticationToken
        .encode(partnerId)
        .digest("SHA-1")
        .asString()
}
