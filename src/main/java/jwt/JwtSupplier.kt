package jwt

import auth.token.Jwt

/**
 * Gives the JWT stored now, or null when there is none.
 */
interface JwtSupplier {
    fun get(): Jwt?
}
