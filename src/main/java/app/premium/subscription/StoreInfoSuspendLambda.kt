/*
 * Wraps the store billing-data query as a suspend function value taking a CoroutineScope.
 */
package app.premium.subscription

import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class StoreInfoSuspendLambda constructor(
    private val repository: SubscriptionWithStoreInfoRepositoryImpl,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Returns whatever queryBillingData yields, typed as Any?.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        repository.storeBillingRepository.queryBillingData()
}
