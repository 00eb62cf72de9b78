/*
 * Reads the stored account from the encrypted file. Under the repository's lock it opens the
 * encrypted input, decodes the JSON into an Account and closes the stream; a decoded account then
 * triggers the tagging plan's start event. Any exception is traced, the last 50 trace events are
 * logged, the stored file is deleted and a failure is tracked, so an unreadable file is discarded
 * instead of being read again.
 */
package app.account.storage

import account.Account
import com.obnomex.plugin.gigya.repository.EncryptedFileAccountStorageRepository
import com.obnomex.utils.eventtracer.DefaultEventTracer
import app.core2.Result
import okio.buffer
import okio.source

internal suspend fun readAccountFile(
    accountStorageRepository: EncryptedFileAccountStorageRepository
): Result<Account?> {
    try {
        val account = synchronized(accountStorageRepository.lock) {
            (accountStorageRepository.eventTracer as DefaultEventTracer).trace("ENCRYPTED FILE", "OPENING FILE")
            val aead = accountStorageRepository.createAead()
            val fileInputStream = aead.openFileInput()
            (accountStorageRepository.eventTracer as DefaultEventTracer).trace("READ FILE", "READING JSON")
            fileInputStream.source()
                .buffer().use { accountStorageRepository.accountJsonAdapter.fromJson(it) }
        }
        // A null result from the adapter still returns Success(null), but tracks no start event.
        account?.let { accountStorageRepository.accountStorageTaggingPlan.trackStart() }

        return Result.Success(account)
    } catch (e: Exception) {
        val message ="Exception : ${e.message}"
        (accountStorageRepository.eventTracer as DefaultEventTracer).trace("READ FILE", message)
        // Report the last 50 traced events
        val eventTracer = accountStorageRepository.eventTracer as DefaultEventTracer
        eventTracer.eventLogger.logEvents(eventTracer.events.takeLast(50).joinToString("\n"))
        accountStorageRepository.deleteFile()
        accountStorageRepository.accountStorageTaggingPlan.trackFailure(e.javaClass.simpleName, Throwable(e.message, e))
    }
    return Result.Failure(Unit)
}
