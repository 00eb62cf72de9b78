/*
 * Credits use case built by injection from the credits repository, the user session state and the
 * credits tagging plan.
 */
package com.obnomex.feature.credits.domain.usecase

import app.user.state.UserSessionState

import analytics.CreditsTaggingPlan
import com.obnomex.feature.credits.domain.repository.CreditsRepository

import javax.inject.Inject

class GetBalanceUseCase @Inject constructor(
    creditsRepository: CreditsRepository,
    userSupplier: UserSessionState,
    creditsTaggingPlan: CreditsTaggingPlan
)
