package com.obnomex.feature.accountmanagement.data.tv

import com.obnomex.component.account.domain.user.data.model.SubscriptionType
import form4.Form

/**
 * Builds the TV form that deletes the account.
 */
interface TvDeleteAccountFormFactory {
    /** The form for the user's [subscriptionType]: the deletion's confirmation when it is deletable, else why it is not. */
    fun create(subscriptionType: SubscriptionType): Form
}
