package com.obnomex.feature.accountmanagement.domain.analytics

/**
 * Tagging plan of the account deletion screens.
 */
interface AccountDeletionTaggingPlan {
    /** The user's subscription type was read: its type and whether the account can be deleted. */
    fun onStateChanged(subscriptionType: String?, deletable: Boolean)

    /** The subscription type could not be read: the error's class name. */
    fun onWarning(error: String?)

    /** The user validated the deletion of the account under [subscriptionType]. */
    fun onSubmitRequested(subscriptionType: String)
}
