/*
 * Turns a pair made of the current-subscriptions result and the retrievable purchases into a
 * Content view state. Of the list, only whether it is empty is kept: an empty list gives false,
 * and a list with one item or more gives true.
 */
package com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel

import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase
import io.reactivex.rxjava3.functions.Function

object ContentMapper : Function<Pair<GetCurrentSubscriptionsUseCase.Result, List<*>>,
        SubscriptionsViewModel.ViewState.Content> {
    override fun apply(pair: Pair<GetCurrentSubscriptionsUseCase.Result, List<*>>): SubscriptionsViewModel.ViewState.Content {
        val subscriptionResult = pair.first
        val retrievablePurchases = pair.second
        return SubscriptionsViewModel.ViewState.Content(subscriptionResult, retrievablePurchases.isNotEmpty())
    }
}
