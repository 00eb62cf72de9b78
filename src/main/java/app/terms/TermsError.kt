package app.terms

/**
 * Why a paired user's sign-in stopped at the terms of service. Only [TermsNotAccepted] leads to the terms
 * screen; any other kind is shown as a generic error.
 */
sealed class TermsError {
    /** The user has not accepted the current terms of service yet. */
    data object TermsNotAccepted : TermsError()
}
