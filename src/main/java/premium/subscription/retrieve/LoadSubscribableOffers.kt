/*
 * Fetches the offers that can be subscribed to for the requested offers and turns them into
 * retrievable purchases, suspending until both steps finish.
 */
package premium.subscription.retrieve

import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.subscription.usecase.GetRetrievablePurchasesUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.RetrievablePurchasesMapper
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogViewModel
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle

internal suspend fun RetrieveSubscriptionsDialogViewModel.loadSubscribableOffers(
    offers: RequestedOffers
): List<GetRetrievablePurchasesUseCase.RetrievablePurchase> {
    val useCase = getRetrievablePurchasesUseCase
    val subscribableOffersUseCase = useCase.getSubscribableOffersUseCase
    // rxSingle runs the suspending use case as a Single, the mapper is built from the same use
    // case, and await resumes with the mapped list or throws whatever error either step raised.
    return rxSingle { subscribableOffersUseCase(offers) }
        .map(RetrievablePurchasesMapper(useCase))
        .await()
}
