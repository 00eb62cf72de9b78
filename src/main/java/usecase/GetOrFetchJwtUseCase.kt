package usecase

import auth.token.Jwt

/**
 * Gives the stored JWT, or fetches a new one when it is missing or expired.
 */
interface GetOrFetchJwtUseCase {
    /** [force] drops the stored token first, so a new one is fetched. */
    suspend operator fun invoke(force: Boolean): Jwt?
}
