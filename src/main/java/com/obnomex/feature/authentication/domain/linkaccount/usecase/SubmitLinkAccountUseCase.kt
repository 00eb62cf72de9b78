package com.obnomex.feature.authentication.domain.linkaccount.usecase

import analytics.account.SignInTracker as AccountLinkTaggingPlan
import analytics.account.AccountTracker
import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import com.obnomex.component.account.domain.exception.ThrowableMapper
import form.domain.usecase.LinkAccountUseCase
import javax.inject.Inject
import com.obnomex.feature.authentication.domain.common.mapper.AccountMapper

/**
 * Brings together both link paths, field saving, the two tagging plans and both mappers behind
 * LinkAccountUseCase.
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

    companion object {
        /**
         * Zero, like the login form's defaultValue, whose string form "0" replaces a missing error
         * message.
         */
        const val defaultValue = 0
    }
}
