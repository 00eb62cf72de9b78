/*
 * Submits an account-link form. submitLinkAccount wraps a LinkAccountFlowFactory in Maybe.defer,
 * so the flow is built anew for each subscriber. The factory is given a copy of the values list,
 * this use case instance, the registration token and the merge flag. The injected use cases,
 * trackers and mappers are public vals, so they can be reached through the instance that is handed
 * to the flow.
 */
package com.obnomex.feature.authentication.domain.linkaccount.usecase

import analytics.account.SignInTracker as AccountLinkTaggingPlan
import analytics.account.AccountTracker
import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import com.obnomex.component.account.domain.exception.ThrowableMapper
import form.domain.usecase.LinkAccountUseCase
import app.account.linkaccount.LinkAccountFlowFactory
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Supplier
import javax.inject.Inject
import com.obnomex.feature.authentication.domain.common.mapper.AccountMapper

/**
 * SignInTracker comes in under the alias AccountLinkTaggingPlan, so accountLinkTaggingPlan and
 * accountTaggingPlan hold two distinct tracker types.
 */
class SubmitLinkAccountUseCase @Inject constructor(
    val socialLinkAccountUseCase: SocialLinkAccountUseCase,
    val siteLinkAccountUseCase: SiteLinkAccountUseCase,
    val saveFieldsUseCase: SaveFieldsUseCase,
    val accountTaggingPlan: AccountTracker,
    val accountLinkTaggingPlan: AccountLinkTaggingPlan,
    val throwableMapper: ThrowableMapper,
    val accountMapper: AccountMapper
) : LinkAccountUseCase {

    /**
     * The link runs on each subscription, with the form's first e-mail and password; the merge
     * flag picks how the result is tagged.
     */
    override fun submitLinkAccount(values: List<*>, shouldMergeUser: Boolean, regToken: String): Maybe<*> =
        @Suppress("UNCHECKED_CAST")
        Maybe.defer(LinkAccountFlowFactory(ArrayList(values), this, regToken, shouldMergeUser) as Supplier<MaybeSource<Any>>)

    companion object {
        const val defaultValue = 0
    }
}
