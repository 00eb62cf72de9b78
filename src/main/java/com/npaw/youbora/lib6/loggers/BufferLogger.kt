/*
 * Keeps every log message in one in-memory string of timestamped UTC lines and lets callers drain
 * it whole or one line at a time; all access is synchronized on the instance.
 */
package com.npaw.youbora.lib6.loggers

import com.npaw.youbora.lib6.YouboraLog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class BufferLogger: YouboraLog.YouboraLogger {

    private var bufferLogs: String = ""

    private var df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    private val instant: String
        get() = df.format(Date())

    @Synchronized
    override fun logYouboraMessage(message: String, logLevel: YouboraLog.Level) {
        // The trailing newline is what readBufferLogs splits on.
        bufferLogs += "$instant $logLevel: $message\n"
    }

    @Synchronized
    fun readBufferLogs(maxSize: Int = -1): String {
        // This default means return everything and clear the buffer; an empty buffer gives -1,
        // which still matches.
        var index = bufferLogs.length - 1

        // Cut at a line break within maxSize; without one, everything is returned
        if (maxSize != -1 && bufferLogs.length > maxSize) {
            // The first break wins: for "a\nbb\n" with maxSize 3 this returns "a" and leaves
            // "bb\n".
            index = bufferLogs
                .substring(0, maxSize)
                .indexOf("\n")

            if (index == -1) {
                index = bufferLogs.length - 1
            }
        }

        var cutLogs = bufferLogs
        if (index != bufferLogs.length - 1) {
            cutLogs = bufferLogs.substring(0, index)
            bufferLogs = bufferLogs.substring(index + 1)
        } else {
            bufferLogs = ""
        }

        return cutLogs
    }

    @Synchronized
    fun size(): Int {
        return bufferLogs.length
    }
}
