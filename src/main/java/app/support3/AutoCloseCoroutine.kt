/*
 * Delayed idle-close task for a UserAccountUrlProvider: it waits autoCloseTimeoutMillis, re-checks
 * activity and references under provider.lock, then runs onAutoCloseCallback before closing and
 * clearing the database.
 */
package app.support3

import android.os.SystemClock


public suspend fun autoCloseCoroutine(provider: UserAccountUrlProvider) {
    kotlinx.coroutines.delay(provider.autoCloseTimeoutMillis)
    // Closes the database once the timeout has passed with no references left.
    synchronized(provider.lock) {
        // Recent use cancels this run; with a 10000 ms timeout and last activity 4000 ms ago, 4000
        // < 10000 and it returns.
        if (SystemClock.uptimeMillis() - provider.lastActiveTime.get() < provider.autoCloseTimeoutMillis) {
            return
        }
        if (provider.refCount.get() != 0) {
            return
        }
        // The callback must be set before this task runs.
        val callback = provider.onAutoCloseCallback
            ?: throw IllegalStateException("onAutoCloseCallback is null but it should  have been set before use. Please file a bug against Room at: https://issuetracker.google.com/issues/new?component=413107&template=1096568")
        callback.invoke()
        val db = provider.database
        if (db != null && db.isOpen) {
            db.close()
        }
        provider.database = null
    }
}
