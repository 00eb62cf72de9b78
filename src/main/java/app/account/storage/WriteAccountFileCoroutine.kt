/*
 * Writes the account as JSON to the encrypted file. The JSON is built and the old file deleted
 * before the lock is taken. The encrypted output is then opened, written and closed inside the
 * same lock the reader uses. On success the tagging plan's cancel event is tracked. On any
 * Throwable the error is traced and the last 50 events logged; unless the file already existed, an
 * exception is tracked and the file is deleted.
 */
package app.account.storage

import account.Account
import com.obnomex.plugin.gigya.repository.EncryptedFileAccountStorageRepository
import com.obnomex.utils.eventtracer.DefaultEventTracer
import app.core2.Result
import java.io.IOException

internal suspend fun writeAccountFile(
    accountStorageRepository: EncryptedFileAccountStorageRepository,
    account: Account
): Result<Unit> {
    try {
        val accountJson = accountStorageRepository.accountJsonAdapter.toJson(account)
        accountStorageRepository.deleteFile()
        synchronized(accountStorageRepository.lock) {
            (accountStorageRepository.eventTracer as DefaultEventTracer).trace("ENCRYPTED FILE", "OPENING FILE")
            val aead = accountStorageRepository.createAead()
            // use closes the encrypted stream after the write, and also when the write throws, so
            // the error reaches the catch with the stream closed.
            aead.openFileOutput().use { streamingAead ->
                (accountStorageRepository.eventTracer as DefaultEventTracer).trace("ENCRYPTED FILE", "OPENING STREAM FILE")
                streamingAead.write(accountJson.toByteArray())
                (accountStorageRepository.eventTracer as DefaultEventTracer).trace(
                    "ENCRYPTED FILE",
                    "WRITING & CLOSING STREAM FILE"
                )
            }
        }
        accountStorageRepository.accountStorageTaggingPlan.trackCancel()
        return Result.Success(Unit)
    } catch (e: Throwable) {

        val message ="Exception : ${e.message}"
        (accountStorageRepository.eventTracer as DefaultEventTracer).trace("WRITE FILE", message)
        // Report the last 50 traced events
        val eventTracer = accountStorageRepository.eventTracer as DefaultEventTracer
        eventTracer.eventLogger.logEvents(eventTracer.events.takeLast(50).joinToString("\n"))

        // An output file that already exists counts as a successful write
        if(e is IOException && e.message?.contains("file already exists") == true) {
            return Result.Success(Unit)
        }
        accountStorageRepository.accountStorageTaggingPlan.trackException(e.javaClass.simpleName, e)
        accountStorageRepository.deleteFile()
        return Result.Failure(Unit)
    }
}
