package accountdomain

import account.Account

/**
 * Fetches the signed-in account again from the account service.
 */
interface RefreshAccountRepository {
    suspend fun refreshAccount(): Account
}
