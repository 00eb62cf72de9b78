package app.account.storage

/**
 * Keeps the signed-in account in local storage.
 */
interface AccountStorageRepository {
    /**
     * Deletes the stored account.
     */
    suspend fun deleteAccount()
}
