/*
 * Loads the retrievable purchases and then runs the per-offer receipt checks, or marks the whole
 * retrieval as failed when loading throws.
 */
package premium.subscription.retrieve

import app.core2.foldSuspend
import app.core2.runCatchingSuspend
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionStatus
import com.obnomex.feature.premium.presentation.subscription.retrieve.RetrieveSubscriptionsDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The scope is passed on so the per-offer checks launch in it. Failures inside those checks are
 * caught per offer and never reach onFailure here.
 */
internal suspend fun RetrieveSubscriptionsDialogViewModel.retrieveSubscriptions(
    offers: RequestedOffers,
    scope: CoroutineScope
) = runCatchingSuspend { loadSubscribableOffers(offers) }
    .foldSuspend(
        onSuccess = { retrieveAllOffersStatus(scope, it) },
        onFailure = {
            mutableState.update { oldState ->
                oldState.copy(
                    offers = emptyList(),
                    globalState = RetrieveSubscriptionStatus.Error,
                )
            }
        }
    )
