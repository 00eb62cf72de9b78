package com.obnomex.feature.premium.presentation.subscription.usecase

/**
 * Gives the extra data that starts a subscription flow.
 */
interface GetSubscriptionFlowExtraUseCase
