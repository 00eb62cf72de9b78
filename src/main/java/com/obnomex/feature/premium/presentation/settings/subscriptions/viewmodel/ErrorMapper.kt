/*
 * Wraps any throwable, unchanged, in an Error view state. It is a stateless singleton used as an
 * RxJava Function.
 */
package com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel

import io.reactivex.rxjava3.functions.Function

object ErrorMapper : Function<Throwable, SubscriptionsViewModel.ViewState.Error> {
    override fun apply(throwable: Throwable): SubscriptionsViewModel.ViewState.Error {
        return SubscriptionsViewModel.ViewState.Error(throwable)
    }
}
