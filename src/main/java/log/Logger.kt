package log

import android.util.Log

/**
 * The app's own log: messages and errors go to logcat under one tag.
 */
object Logger {
    private const val TAG = "Logger"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun e(error: Throwable) {
        Log.e(TAG, error.message, error)
    }

    fun error(message: String, error: Throwable) {
        Log.e(TAG, message, error)
    }
}
