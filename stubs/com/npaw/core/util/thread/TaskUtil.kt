// Stand-in for the NPAW video-analytics SDK (com.npaw, not served by any registry here):
// runs a task on a looper's thread and waits for its result.
package com.npaw.core.util.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object TaskUtil {

    private const val TIMEOUT_MS = 1000L

    /**
     * Runs [task] on [looper]'s thread (at once when already there) and returns its result, or null
     * when there is no looper, the task throws, or it does not end within a second.
     */
    fun <T> runSyncIn(looper: Looper?, task: Callable<T>): T? {
        if (looper == null) return null
        if (looper.thread === Thread.currentThread()) {
            return try {
                task.call()
            } catch (e: Exception) {
                null
            }
        }
        val done = CountDownLatch(1)
        var result: T? = null
        val posted = Handler(looper).post {
            try {
                result = task.call()
            } catch (e: Exception) {
                result = null
            } finally {
                done.countDown()
            }
        }
        if (!posted || !done.await(TIMEOUT_MS, TimeUnit.MILLISECONDS)) return null
        return result
    }
}
