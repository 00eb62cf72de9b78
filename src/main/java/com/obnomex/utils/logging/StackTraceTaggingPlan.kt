package com.obnomex.utils.logging

/**
 * A tagging plan that reports handled errors with their stack trace (for example to the crash
 * reporting service), with extra context values.
 */
interface StackTraceTaggingPlan {
    /** Reports [throwable]; each entry of [infos] is attached to the report as a custom key. */
    fun trackError(throwable: Throwable, infos: Map<String, Any>)

    /** Reports [throwable] with no extra context. */
    fun trackException(throwable: Throwable) = trackError(throwable, emptyMap())
}
