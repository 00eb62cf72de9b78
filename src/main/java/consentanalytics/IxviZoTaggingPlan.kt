package consentanalytics

/**
 * Tags the outcome of loading the account consents: a success, a fetch error or another error,
 * each error by the exception's class name; and the steps of a consent override a layout asks for.
 */
interface IxviZoTaggingPlan {
    fun trackSuccess()

    fun trackFetchError(errorName: String)

    fun trackOtherError(errorName: String)

    fun onConsentOverrideRequested()

    fun onConsentOverrideSuccess()

    fun onConsentOverrideError(errorName: String)
}
