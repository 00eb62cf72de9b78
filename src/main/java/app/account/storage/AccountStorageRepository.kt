package app.account.storage

import account.Account
import app.core2.Result

/**
 * Keeps the signed-in account in local storage.
 */
interface AccountStorageRepository {
    /**
     * Deletes the stored account.
     */
    suspend fun deleteAccount()

    /** The stored account, null when none is stored. */
    suspend fun loadAccount(): Result<Account?>

    /** Replaces the stored account with [account]. */
    suspend fun saveAccount(account: Account): Result<Unit>

    suspend fun hasStoredAccount(): Boolean
}
