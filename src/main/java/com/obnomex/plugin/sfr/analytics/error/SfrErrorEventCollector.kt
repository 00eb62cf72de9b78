package com.obnomex.plugin.sfr.analytics.error

/**
 * Reports SFR partner errors to the SFR report provider: a type, an internal code and an optional
 * description.
 */
interface SfrErrorEventCollector {

    /**
     * Sent as "user", "notif" and "other", by ordinal.
     */
    enum class ErrorType { USER, NOTIF, OTHER }

    fun sendErrorEvent(errorType: ErrorType, internalErrorCode: String, description: String?)
}
