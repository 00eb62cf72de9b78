package usecase

/**
 * Gives the stored JWT, or fetches a new one when it is missing or expired.
 */
interface GetOrFetchJwtUseCase
