/*
 * Implements an RxJava Function that takes the current subscriptions and returns a Single of those
 * subscriptions paired with the retrievable purchases. SubscribableOffersFilter runs in a
 * coroutine on the IO dispatcher, and its output then goes through RetrievablePurchasesMapper and
 * CombineSubscriptions, in that order.
 */
package app.subscription3

import app.premium.offers2.SubscribableOffersFilter
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.RetrievablePurchasesMapper
import com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel.SubscriptionsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SubscriptionsLoader(val viewModel: SubscriptionsViewModel) : Function<GetCurrentSubscriptionsUseCase.Result, Single<Pair<GetCurrentSubscriptionsUseCase.Result, List<*>>>> {
    override fun apply(currentSubscriptions: GetCurrentSubscriptionsUseCase.Result): Single<Pair<GetCurrentSubscriptionsUseCase.Result, List<*>>> {
        // The use case is read from the view model on each apply call, so every call uses the
        // instance the view model holds at that moment.
        val useCase = viewModel.getRetrievablePurchasesUseCase
        val requestedOffers = RequestedOffers.All
        // Loads all subscribable offers, maps them to retrievable purchases and pairs them with the current subscriptions
        return rxSingle(Dispatchers.IO) { SubscribableOffersFilter(useCase.getSubscribableOffersUseCase, requestedOffers)() }
            .map(RetrievablePurchasesMapper(useCase))
            .map(CombineSubscriptions(currentSubscriptions))
    }
}
