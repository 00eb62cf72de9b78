/*
 * Invoking the job queries billing data through the use case's store billing repository and
 * returns that result unchanged.
 */
package app.result

import com.obnomex.feature.premium.domain.subscription.usecase.HasRetrievableInAppPurchasesUseCase

internal class RetrievableInAppPurchasesJob(
    private val useCase: HasRetrievableInAppPurchasesUseCase,
) {
    suspend operator fun invoke() = useCase.storeBillingRepository.queryBillingData()
}
