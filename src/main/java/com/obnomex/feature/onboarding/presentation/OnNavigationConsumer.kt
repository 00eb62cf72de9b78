/*
 * Rx consumer that wraps each emitted item in an Event and sets it on the view model's navigator.
 */
package com.obnomex.feature.onboarding.presentation

import event.Event
import io.reactivex.rxjava3.functions.Consumer

class OnNavigationConsumer(
    val viewModel: OnBoardingViewModel
) : Consumer<Any> {
    override fun accept(navigation: Any) {
        // Throws ClassCastException if the item is not an OnBoardingViewModel.Navigation.
        viewModel.navigator.value = Event(navigation as OnBoardingViewModel.Navigation)
    }
}
