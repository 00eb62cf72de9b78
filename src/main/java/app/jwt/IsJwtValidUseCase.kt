package app.jwt

import auth.token.Jwt

/**
 * Tells whether a JWT is present and not about to expire.
 */
interface IsJwtValidUseCase {
    suspend operator fun invoke(jwt: Jwt?): Boolean
}
