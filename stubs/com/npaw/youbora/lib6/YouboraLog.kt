// Stand-in for the NPAW Youbora library (com.npaw.youbora.lib6, not served by any registry here):
// the log levels and the logger interface that a custom logger implements.
package com.npaw.youbora.lib6

class YouboraLog {
    enum class Level { SILENT, ERROR, WARNING, NOTICE, DEBUG, VERBOSE }

    interface YouboraLogger {
        fun logYouboraMessage(message: String, logLevel: Level)
    }
}
