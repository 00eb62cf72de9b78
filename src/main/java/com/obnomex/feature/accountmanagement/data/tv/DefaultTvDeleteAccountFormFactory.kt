package com.obnomex.feature.accountmanagement.data.tv

import deleteaccount.DeleteAccountResourceProvider
import com.obnomex.feature.accountmanagement.domain.analytics.AccountDeletionTaggingPlan
import javax.inject.Inject

/**
 * Implements TvDeleteAccountFormFactory and keeps both injected dependencies for the lifetime of
 * the instance.
 */
class DefaultTvDeleteAccountFormFactory @Inject constructor(
    val resourceProvider: DeleteAccountResourceProvider,
    private val accountDeletionTaggingPlan: AccountDeletionTaggingPlan
) : TvDeleteAccountFormFactory {
}
