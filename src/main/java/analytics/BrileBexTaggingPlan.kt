package analytics

/**
 * Tags the conversion of a stored BrileBex URL into the URL the app opens.
 */
interface BrileBexTaggingPlan {
    /** [url] (the full original URL) was converted. */
    fun reportConversionSuccess(url: String)

    /** Converting [url] failed; [error] is the Result failure value, not always a Throwable. */
    fun reportConversionFailure(url: String, error: Any?)
}
