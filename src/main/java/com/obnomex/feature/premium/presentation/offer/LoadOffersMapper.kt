package com.obnomex.feature.premium.presentation.offer

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a Refresh argument to view states: a loading state first, then either the loaded state or
 * an error state.
 */
class LoadOffersMapper(
    private val viewModel: PremiumOffersViewModel,
) : Function<PremiumOffersViewModel.Arguments, Observable<PremiumOffersViewModel.ViewState>> {
    override fun apply(result: PremiumOffersViewModel.Arguments): Observable<PremiumOffersViewModel.ViewState> =
        when (result) {
            is PremiumOffersViewModel.Arguments.Refresh -> {
                val offersOptions = result.offersOptions

                // Completion is mapped to true so the refresh can act as a Single in zip, which
                // needs a value from every source.
                val refreshUserSubscriptions = this.viewModel.refreshUserSubscriptionsUseCase
                    .repository
                    .refreshSubscriptions()
                    .toSingleDefault(true)

                val filteredOffers = this.viewModel.subscribableOffersUseCase(offersOptions.requestedOffers)

                // Form failures fall back to an empty list, so a missing form never fails the
                // page. The other three sources have no such fallback.
                val formItems = this.viewModel
                    .formByFlowNameUseCase(offersOptions.flowName.get())
                    .map(FormFieldsMapper(offersOptions, this.viewModel))
                    .onErrorReturnItem(emptyList())

                val bundleStrings = this.viewModel
                    .bundleStringsUseCase
                    .bundleStrings

                // zip subscribes all four sources together, so offers and form are not loaded
                // after the refresh finishes. The first error from any source ends the zip.
                val loadedOffers = Single.zip(
                    refreshUserSubscriptions,
                    filteredOffers,
                    formItems,
                    bundleStrings,
                    LoadOffersZipper(result, this.viewModel),
                ).toObservable()

                // Emit the loading state first, then the loaded state; any failure becomes an error state.
                Observable.concat<PremiumOffersViewModel.ViewState>(
                    Observable.just(PremiumOffersViewModel.ViewState.LoadingState(offersOptions)),
                    loadedOffers,
                ).onErrorReturn(SubscribeWarningErrorMapper(result, this.viewModel))
            }
        }
}
