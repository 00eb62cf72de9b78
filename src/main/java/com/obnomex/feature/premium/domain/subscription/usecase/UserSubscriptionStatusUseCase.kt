/*
 * Declares an injectable use case holding the subscription and clock repositories privately, both
 * supplied by its factory.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import com.obnomex.utils.time.clock.ClockRepository
import javax.inject.Inject

class UserSubscriptionStatusUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionWithStoreInfoRepository,
    private val clockRepository: ClockRepository
)
