package jwt

import auth.token.Jwt

/**
 * Stores a new JWT (null clears it).
 */
interface JwtConsumer {
    fun set(jwt: Jwt?)
}
