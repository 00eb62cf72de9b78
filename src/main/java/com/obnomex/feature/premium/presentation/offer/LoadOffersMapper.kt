/*
 * Turns a Refresh action into view states by combining four loads: a refresh of the user's
 * subscriptions, the subscribable offers for the requested offers, the first step of the form for
 * the flow alias, and the bundle strings. Single.zip waits for all four, and LoadOffersZipper
 * merges their results into the loaded state. A failure in the refresh, the offers or the strings
 * ends the stream in the error state built by SubscribeWarningErrorMapper. The form load instead
 * falls back to an empty list.
 */
package com.obnomex.feature.premium.presentation.offer

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a Refresh action to view states: a loading state first, then either the loaded state or
 * an error state.
 */
class LoadOffersMapper(
    private val viewModel: PremiumOffersViewModel,
) : Function<PremiumOffersViewModel.Action, Observable<PremiumOffersViewModel.ViewState>> {
    override fun apply(result: PremiumOffersViewModel.Action): Observable<PremiumOffersViewModel.ViewState> =
        when (result) {
            is PremiumOffersViewModel.Action.Refresh -> {
                val offersOptions = result.arguments

                // The refresh is a Completable that carries no value, so toSingleDefault(true)
                // turns its completion into a Single that can take part in the zip.
                val refreshUserSubscriptions = this.viewModel.refreshUserSubscriptions
                    .subscriptionRepository
                    .refresh()
                    .toSingleDefault(true)

                // rxSingle runs the suspending getSubscribableOffers call as a cold Single, so the
                // offers are fetched only when the zip subscribes.
                val filteredOffers = kotlinx.coroutines.rx3.rxSingle { this@LoadOffersMapper.viewModel.getSubscribableOffers(offersOptions.requestedOffers) }

                // onErrorReturnItem replaces a failed form lookup or mapping with an empty item
                // list, so a missing form does not fail the whole zip.
                val formItems = this.viewModel
                    .getFormByFlowName(offersOptions.formFlow.alias)
                    .map(FormFieldsMapper(offersOptions, this.viewModel))
                    .onErrorReturnItem(emptyList<Any?>())

                val bundleStrings = this.viewModel
                    .getBundleStrings
                    .stringsFlow

                // zip emits once, and only after all four sources succeed. If any source fails,
                // the zip fails, and the onErrorReturn below turns that failure into an error
                // state that follows the loading state.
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
