package com.obnomex.feature.authentication.domain.linkaccount.usecase

import analytics.AccountLinkTaggingPlan
import analytics.AccountTaggingPlan
import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import exception.ThrowableMapper
import form.domain.usecase.LinkAccountUseCase
import javax.inject.Inject
import mapper.AccountMapper

/**
 * Brings together both link paths, field saving, the two tagging plans and both mappers behind
 * LinkAccountUseCase.
 */
class SubmitLinkAccountUseCase @Inject constructor(
    val socialLinkAccountUseCase: SocialLinkAccountUseCase,
    val siteLinkAccountUseCase: SiteLinkAccountUseCase,
    val saveFieldsUseCase: SaveFieldsUseCase,
    val accountTaggingPlan: AccountTaggingPlan,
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
