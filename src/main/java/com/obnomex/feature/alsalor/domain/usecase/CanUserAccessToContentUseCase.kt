package com.obnomex.feature.alsalor.domain.usecase

import core.marker.SubscriptionRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import app.premium.alsalor.ContentAccessCheck
import javax.inject.Inject

/**
 * Internal constructor: only this module, including its generated factory, can build it.
 */
class CanUserAccessToContentUseCase @Inject internal constructor(
    private val dispatcherProvider: DispatcherProvider,
    val subscriptionRepository: SubscriptionRepository
) {
    /**
     * Whether the user [uid] holds every one of the [requiredProductIds] (the upsell's products),
     * as the subscription server lists the user's subscriptions.
     */
    suspend operator fun invoke(uid: String, requiredProductIds: List<Any?>): Boolean =
        ContentAccessCheck(this, uid, requiredProductIds.map { it as String })()
}
