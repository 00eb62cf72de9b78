/*
 * Answers whether the billing store reports any in-app purchases, as an RxJava Single that wraps
 * the suspending repository call.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import app.result.ResultSupplier
import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext

/**
 * rxSingle runs the suspending query only when the Single is subscribed, and runs it again for
 * each new subscription. One or more purchases yields true and an empty list yields false.
 */
class HasRetrievableInAppPurchasesUseCase @Inject constructor(
    val storeBillingRepository: StoreBillingRepository
) : ResultSupplier<Boolean> {
    // Falls back to false when the store cannot be queried
    override fun invoke(): Single<Boolean> = kotlinx.coroutines.rx3.rxSingle(EmptyCoroutineContext) { storeBillingRepository.getInAppPurchases() }
        .map { purchases -> purchases.isNotEmpty() }
        .onErrorReturnItem(false)
}
