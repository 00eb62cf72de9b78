package jwt

import auth.token.Jwt

/**
 * Fetches a new JWT when the stored one is missing or no longer valid (always when forced).
 */
interface JwtRepository {
    suspend fun refresh(force: Boolean): Jwt?
}
