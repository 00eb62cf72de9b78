package com.obnomex.feature.alsalor.domain.usecase

import core.marker.SubscriptionRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

/**
 * Internal constructor: only this module, including its generated factory, can build it.
 */
class CanUserAccessToContentUseCase @Inject internal constructor(
    private val dispatcherProvider: DispatcherProvider,
    val subscriptionRepository: SubscriptionRepository
)
