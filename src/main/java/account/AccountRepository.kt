package account

/**
 * Fetches the signed-in account again from the account service.
 */
interface AccountRepository {
    suspend fun refreshAccount(): Account
}
