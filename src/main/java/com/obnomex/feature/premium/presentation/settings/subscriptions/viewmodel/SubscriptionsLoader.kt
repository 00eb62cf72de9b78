/*
 * Turns a load intent into a stream of view states. It refreshes the subscriptions repository,
 * then reads the current subscriptions and fetches every subscribable offer in a coroutine. The
 * two results are zipped through SubscriptionsOffersCombiner and mapped by
 * SubscriptionsResultMapper and ContentMapper. Any error is replaced by the ErrorMapper state, a
 * Loading state goes first, and ActionHandler sees each emitted state.
 */
package com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel

import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.subscription.usecase.SubscriptionsOffersCombiner
import app.subscription3.SubscriptionsLoader as SubscriptionsResultMapper
import mappers.OffersResultMapper
import app.premium.offers2.SubscribableOffersFilter
import suppliers.CurrentSubscriptionsSupplier

internal class SubscriptionsLoader(private val viewModel: SubscriptionsViewModel) :
    io.reactivex.rxjava3.functions.Function<SubscriptionsViewModel.Intent, io.reactivex.rxjava3.core.ObservableSource<SubscriptionsViewModel.ViewState>> {

    override fun apply(intent: SubscriptionsViewModel.Intent): io.reactivex.rxjava3.core.ObservableSource<SubscriptionsViewModel.ViewState> =
        when (intent) {
            is LoadSubscriptionsIntent -> {
                val useCase = viewModel.getCurrentSubscriptionsUseCase
                // The cast throws ClassCastException if the use case holds a different repository
                // implementation; refresh() yields the Completable that gates the subscriptions
                // read below.
                val fetch = (useCase.repository as SubscriptionWithStoreInfoRepositoryImpl).refresh()
                // The supplier runs only after the refresh completes; an error from the refresh
                // reaches the Single as its error instead.
                val subscriptionsSingle = io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle<List<com.obnomex.feature.premium.domain.subscription.model.Subscription>>(fetch, CurrentSubscriptionsSupplier(useCase, 4), null)
                val getSubscribableOffersUseCase = useCase.getSubscribableOffersUseCase
                val requestedOffers = RequestedOffers.All
                // Run through rxSingle with an empty context, so the block runs on
                // Dispatchers.Default.
                val offersBlock: suspend kotlinx.coroutines.CoroutineScope.() -> app.premium.offers.SubscribableOffersResult = { SubscribableOffersFilter(getSubscribableOffersUseCase, requestedOffers)() }
                // zip waits for both sources, and if either fails the combined Single fails with
                // that error.
                val combined = io.reactivex.rxjava3.core.Single.zip(
                    subscriptionsSingle,
                    kotlinx.coroutines.rx3.rxSingle(kotlin.coroutines.EmptyCoroutineContext, offersBlock).map(OffersResultMapper),
                    SubscriptionsOffersCombiner(useCase)
                )
                val mapped = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap(combined, SubscriptionsResultMapper(viewModel)).toObservable().map<SubscriptionsViewModel.ViewState>(ContentMapper)
                // A failure anywhere upstream becomes one final ErrorMapper state, so the stream
                // completes normally instead of terminating with an error.
                val res = io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn(mapped, ErrorMapper)
                // Loading is emitted before the fetched result
                val withLoading = io.reactivex.rxjava3.core.Observable.concat(io.reactivex.rxjava3.core.Observable.just(Loading), res)
                // ActionHandler is the onNext consumer, so it runs for Loading as well as for the
                // content or error state.
                io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach(withLoading, ActionHandler(viewModel), io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
            }
        }
}
