package com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel

import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase

/** The one load request of the screen: SubscriptionsLoader answers it with Loading, then the content or the error. */
object LoadSubscriptionsIntent : SubscriptionsViewModel.Intent()

/** A load has started (SubscriptionsLoader emits it before the fetched result). */
object Loading : SubscriptionsViewModel.ViewState()

/** The screen's state while loading: the initial state, and the one the reducer gives for Loading. */
object LoadingState : SubscriptionsViewModel.UiState()

/** A loaded state, with the items it was built from. */
interface RawItemsHolder {
    val rawItems: List<GetCurrentSubscriptionsUseCase.Result.Item>
}
