/*
 * Declares an injectable use case built from the subscription repository, which its generated
 * factory resolves.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import javax.inject.Inject

class IsLoadingUserSubscriptionsUseCase @Inject constructor(
    subscriptionRepository: SubscriptionWithStoreInfoRepository
)
