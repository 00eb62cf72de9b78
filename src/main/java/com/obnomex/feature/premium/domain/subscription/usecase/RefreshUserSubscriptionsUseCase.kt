/*
 * Exposes the injected subscription repository as a public property, supplied by its factory.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import javax.inject.Inject

class RefreshUserSubscriptionsUseCase @Inject constructor(
    val subscriptionRepository: SubscriptionWithStoreInfoRepository
)
