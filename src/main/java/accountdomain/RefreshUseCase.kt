package accountdomain

/**
 * Refreshes the account information when it is due.
 */
interface RefreshUseCase {
    suspend fun refreshIfNecessary()
}
