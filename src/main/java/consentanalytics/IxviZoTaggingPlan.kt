package consentanalytics

/**
 * Tags the outcome of loading and updating the account consents: a success, a fetch error or an update error,
 * each error by the exception's class name; and the steps of a consent override a layout asks for.
 */
interface IxviZoTaggingPlan {
    fun trackSuccess()

    fun trackFetchError(errorName: String)

    fun trackUpdateError(errorName: String)

    fun onConsentOverrideRequested()

    fun onConsentOverrideSuccess()

    fun onConsentOverrideError(errorName: String)
}
