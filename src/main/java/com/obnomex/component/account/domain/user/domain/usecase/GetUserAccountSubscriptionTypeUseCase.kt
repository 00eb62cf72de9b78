package com.obnomex.component.account.domain.user.domain.usecase

import javax.inject.Inject
import user.UserAccountRepository

/**
 * Keeps the injected UserAccountRepository as its only private dependency.
 */
class GetUserAccountSubscriptionTypeUseCase @Inject constructor(
    private val userAccountRepository: UserAccountRepository
) {
    /** The signed-in user's subscription type, from the users API. */
    operator fun invoke() = userAccountRepository.getSubscriptionType()
}
