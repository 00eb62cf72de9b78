/*
 * Takes a WebLoginRepository and an AccountTracker as plain constructor parameters; neither is
 * kept as a property.
 */
package com.obnomex.feature.authentication.domain.login.usecase

import analytics.account.AccountTracker
import javax.inject.Inject
import login.WebLoginRepository

class WebAuthenticationUseCase @Inject constructor(
        webLoginRepository: WebLoginRepository,
        accountTaggingPlan: AccountTracker)
