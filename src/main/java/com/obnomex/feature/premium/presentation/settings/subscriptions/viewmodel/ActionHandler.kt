/*
 * Sends each view state to the tagging plan held by the view model. Content reports the subscribed
 * and available offers plus the no-store billing reason. Error reports only the simple class name
 * of the exception.
 */
package com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel

import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase
import io.reactivex.rxjava3.functions.Consumer

class ActionHandler(private val viewModel: SubscriptionsViewModel) :
        Consumer<SubscriptionsViewModel.ViewState> {
    override fun accept(action: SubscriptionsViewModel.ViewState) {
        val trackingPlan = viewModel.taggingPlan
        when (action) {
            is SubscriptionsViewModel.ViewState.Content -> {
                val subscriptionsResult = action.subscriptionsResult
                // Items are split by subtype, and each list keeps the order of the result. The
                // call is made even when both lists are empty.
                trackingPlan.showNoStoreOffers(
                    ArrayList(subscriptionsResult.subscriptions.filterIsInstance<GetCurrentSubscriptionsUseCase.Result.Item.Subscribed>()
                        .map { it.offer }),
                    ArrayList(subscriptionsResult.subscriptions.filterIsInstance<GetCurrentSubscriptionsUseCase.Result.Item.Available>()
                        .map { it.offer }),
                    subscriptionsResult.noStoreBillingReason
                )
            }
            is SubscriptionsViewModel.ViewState.Error -> trackingPlan
                    .showSubscriptionError(action.throwable.javaClass.simpleName)
            // Nothing is tagged while loading.
            Loading -> {
            }
        }
    }
}
