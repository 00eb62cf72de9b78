/*
 * Keeps the current account in one file in the app's private files directory, encrypted through an
 * AndroidX EncryptedFile keyed by an AES-256-GCM master key. Loading and saving move to the IO
 * dispatcher and hand this repository to readAccountFile and writeAccountFile. Existence checks
 * and deletes work on the plain File, both delete paths hold a shared lock, and deleteAccount
 * reports failures to the tagging plan.
 */
package com.obnomex.plugin.gigya.repository

import account.Account
import analytics.AccountStorageTaggingPlan
import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import com.obnomex.plugin.gigya.account.AccountAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.obnomex.utils.coroutines.DispatcherProvider
import eventtracer.EventTracer
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.account.storage.AccountStorageRepository
import app.account.storage.readAccountFile
import app.account.storage.writeAccountFile
import app.core2.Result

class EncryptedFileAccountStorageRepository @Inject constructor(
    private val context: Context,
    dispatcherProvider: DispatcherProvider,
    val accountStorageTaggingPlan: AccountStorageTaggingPlan,
    val eventTracer: EventTracer
) : AccountStorageRepository {

    /**
     * Monitor taken by both delete paths, so two deletes never run at once.
     */
    val lock: Any = Any()
    internal val accountJsonAdapter: JsonAdapter<Account>

    /**
     * Registers AccountAdapter once per instance, so Account JSON goes through it.
     */
    init {
        val moshi = Moshi.Builder()
            .add(AccountAdapter())
            .build()
        accountJsonAdapter = moshi.adapter(Account::class.java)
    }


    override suspend fun deleteAccount() {
        withContext(Dispatchers.IO) {
            // The tracking call sits inside runCatching, so an exception from it is also tagged as
            // a failed delete. File.delete returns false rather than throwing when there is no
            // file, so a missing file is not tagged.
            runCatching {
                accountStorageTaggingPlan.trackAccountRepository()
                synchronized(lock) {
                    getAccountFile().delete()
                }
            }
                .onFailure {
                    accountStorageTaggingPlan.trackAccountDeleteFailed()
                }
        }
    }


    override suspend fun loadAccount(): Result<Account?> = withContext(Dispatchers.IO) { readAccountFile(this@EncryptedFileAccountStorageRepository) }

    override suspend fun saveAccount(account: Account): Result<Unit> =
        withContext(Dispatchers.IO) { writeAccountFile(this@EncryptedFileAccountStorageRepository, account) }

    /**
     * Checks only that the file exists, not that it still decrypts.
     */
    override suspend fun hasStoredAccount(): Boolean = withContext(Dispatchers.IO) { getAccountFile().exists() }

    internal fun deleteFile() {
        synchronized(lock) {
            getAccountFile().delete()
        }
    }


    /**
     * MasterKey.Builder reuses the key under this alias if it exists and creates it otherwise.
     * EncryptedFile will not open an existing file for writing, so a writer must remove the old
     * file first.
     */
    internal fun createAead(): EncryptedFile {
        eventTracer.trace("ENCRYPTED FILE", "GET FILE")

        return EncryptedFile.Builder(
            context,
            getAccountFile(),
            MasterKey.Builder(context, MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()
    }


    private fun getAccountFile(): File {
        eventTracer.trace("ACCOUNT FILE", "GET FILE")

        return File(context.filesDir, ACCOUNT_FILENAME)
    }

    companion object {
        private const val ACCOUNT_FILENAME = "current_gigya_account.json"
        private const val MASTER_KEY_ALIAS = "master_key_gigya_account"
    }
}
