/*
 * Injectable implementation of GetSubscriptionFlowExtraUseCase, with no dependencies and an empty
 * body.
 */
package com.obnomex.feature.premium.presentation.subscription.usecase

import javax.inject.Inject

public class DefaultGetSubscriptionFlowExtraUseCase @Inject constructor() : GetSubscriptionFlowExtraUseCase
